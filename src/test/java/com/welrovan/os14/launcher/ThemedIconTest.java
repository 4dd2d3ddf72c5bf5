/*
 * Runs WidgetTask on real fake-installed apps to check which icon-pack back it picks for an app's
 * icon by the icon's colour. The first test swaps in a styler whose composeIcon records the shape
 * bitmap it is given and returns the source unchanged, so each run's choice of back can be
 * compared by identity. The second test leaves composing to the real styler and checks that an
 * icon with no fitting back keeps its own colour.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.widget.ImageView;

import com.midelor.compat.ComponentKey;
import com.midelor.compat.UserHandleCompat;

import app.compose.widget.WidgetTask;
import icontheme.IconResult;
import icontheme.IconStyler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WidgetTask kind 1: an icon pack's back for an app's icon, by the icon's colour. */
@RunWith(RobolectricTestRunner.class)
public class ThemedIconTest {

    @Test
    public void darkIconGetsTheBlackBackOthersTheBackOfTheNearestHue() {
        Resources res = app().getResources();
        List<Bitmap> picked = new ArrayList<>();
        // The override keeps the real lookup but stops compositing; picked gets one entry per run,
        // in run order, so picked.get(i) matches backs[i].
        IconStyler styler = new IconStyler(app()) {
            @Override
            public Bitmap composeIcon(Bitmap shape, Bitmap src, Bitmap add, Bitmap overlay) {
                picked.add(shape);
                return src;
            }
        };
        // Setting a style name together with filling iconBackDrawables is what makes the styler
        // act as a pack with backs in these tests.
        styler.iconStyle = "pack";
        // All three backs are offered for each run, including red, so the blue icon has to win
        // against a competing hue.
        for (String back : new String[]{"red", "blue", "black"}) {
            styler.iconBackDrawables.put("iconback_" + back + "_type_var_shape",
                    new BitmapDrawable(res, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        String[] backs = {"blue", "black"};
        // Hue 250 is nearer blue (240) than red (0 and 360); value 0.125 is dark.
        int[] colors = {0xFF4020E0, 0xFF201010};
        // The icons use the launcher's real icon size so the task processes them at the size it
        // would meet in the app.
        int side = res.getDimensionPixelSize(R.dimen.app_icon_size);
        for (int i = 0; i < backs.length; i++) {
            ComponentName component = installApp("com.example." + backs[i], backs[i]);
            Bitmap icon = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            icon.eraseColor(colors[i]);
            shadowOf(app().getPackageManager()).addActivityIcon(component, new BitmapDrawable(res, icon));
            new WidgetTask(styler, new ComponentKey(component, new UserHandleCompat(Process.myUserHandle())),
                    new IconResult(), new ImageView(app())).run();
            Drawable expected = styler.iconBackDrawables.get("iconback_" + backs[i] + "_type_var_shape");
            // assertSame compares the exact bitmap held by the chosen back, so a copy or a
            // re-decode of it would fail.
            assertSame(((BitmapDrawable) expected).getBitmap(), picked.get(i));
        }
    }

    @Test
    public void withNoBackForTheIconAndNoShapeTheIconStaysPlain() {
        Resources res = app().getResources();
        IconStyler styler = new IconStyler(app());
        styler.iconStyle = "pack";
        // The only back offered is grey, which neither the blue hue nor a dark value matches.
        styler.iconBackDrawables.put("iconback_grey_type_var_shape",
                new BitmapDrawable(res, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        ComponentName component = installApp("com.example.plain", "Plain");
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF4020E0);
        shadowOf(app().getPackageManager()).addActivityIcon(component, new BitmapDrawable(res, icon));
        IconResult result = new IconResult();
        new WidgetTask(styler, new ComponentKey(component, new UserHandleCompat(Process.myUserHandle())),
                result, new ImageView(app())).run();
        // Checks the centre pixel: 0xFF4020E0 coming back unchanged means no back or shape was
        // drawn over the icon.
        assertEquals(0xFF4020E0, result.bitmap.getPixel(result.bitmap.getWidth() / 2, result.bitmap.getHeight() / 2));
    }
}
