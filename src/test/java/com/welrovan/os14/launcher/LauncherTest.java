/*
 * Checks that the manifest makes Launcher both the package's launch activity and its home screen.
 * It then starts that launch intent through Robolectric and expects the inflated layout to hold
 * the workspace view.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void manifestStartsTheLauncherAsAppAndHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Launcher.class.getName(), launch.getComponent().getClassName());
        // The home intent is limited to this package with setPackage, so resolveActivity cannot
        // pick some other home activity that the runtime knows of.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(home, 0);
        assertEquals(Launcher.class.getName(), info.activityInfo.name);

        // setup() drives the activity through create, start and resume, so the workspace view must
        // exist once the first layout is set.
        Launcher launcher = Robolectric.buildActivity(Launcher.class, launch).setup().get();
        assertNotNull(launcher.findViewById(R.id.workspace));
    }
}
