/*
 * Opens an activity under Robolectric with native graphics and idles every looper three times. It
 * then draws the decor view over black into a bitmap the size of the view, writes that bitmap as a
 * PNG and prints the view tree. print writes one line per view and recurses into groups, indenting
 * each level by two more spaces, with the id's entry name, bounds, visibility and any text.
 */
package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start, run by the README's command: opens the activity that the manifest launches (or the
 * one named by -Dactivity=class), saves a PNG of its screen to target/start.png and prints its
 * view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        // An empty default means no activity was named on the command line.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            // The launch intent comes from the package manager; getLaunchIntentForPackage returns
            // null when the package has no launcher activity, and the next step then throws.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setClassName(context, name);
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the program's own threads (the launcher's loader among them) finish their work.
        for (int i = 0; i < 3; i++) {
            // Three passes over every looper, since work finishing on one looper can post more
            // work to another.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
        View root = activity.getWindow().getDecorView();
        // Sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Under a window that shows the wallpaper, black stands for the wallpaper.
        canvas.drawColor(Color.BLACK);
        root.draw(canvas);
        // A relative path resolved against the working directory; FileOutputStream throws if the
        // target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + type.getName() + "; screen saved to target/start.png");
        print(root, "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids above zero are looked up; an id with no resource entry makes
        // getResourceEntryName throw, and the catch then leaves the name out.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        // Position relative to the parent, then size; a view at left 0 and top 63 that is 1080 by
        // 1794 prints as "0,63 1080x1794".
        line.append(' ').append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            // Visible views get no mark; the others are marked gone or invisible.
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView) {
            // Text is printed in quotes for any TextView subclass, buttons and edit fields
            // included.
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
