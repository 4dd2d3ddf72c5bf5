package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.view.View;

/**
 * Veils the launcher behind a menu.
 */
public class LauncherRootBlurView extends View {

    public LauncherRootBlurView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
    }
}
