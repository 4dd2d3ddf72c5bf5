/*
 * Checks that long-pressing an installed app's desktop icon gives the workspace's blur view a
 * LayerDrawable background. The await helper alternates idling the main looper with short sleeps
 * until that background appears, and the assertion that follows checks the final state.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the shared callbacks, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class RingJoinsTest {

    /** Idles the main thread until the condition holds, while another thread works. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of about 10 ms each, so roughly two seconds plus idling time; on
        // timeout it returns quietly, leaving the caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void quickActionMenuShowsTheDesktopBlurredBehindIt() throws Exception {
        android.content.ComponentName mail = installApp("com.example.mail", "Mail");
        Launcher launcher = startLauncher();
        // getItemInfoForComponentName can return several items for one component, and the first
        // item's id is the one used to find the icon view.
        viewOf(launcher, LauncherModel.getItemInfoForComponentName(mail).get(0).id).performLongClick();
        View blur = launcher.mWorkspace.mBlurView;
        await(() -> blur.getBackground() instanceof LayerDrawable);
        // Repeated after await because await does not fail by itself when the condition never
        // holds.
        assertTrue(blur.getBackground() instanceof LayerDrawable);
    }
}
