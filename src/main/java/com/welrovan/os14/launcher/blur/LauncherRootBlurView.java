package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.view.View;

import overlay.FadeOverlay;

/**
 * Veils the launcher behind a menu; the veil fades out when the menu closes.
 */
public class LauncherRootBlurView extends View {
    public final FadeOverlay fade = new FadeOverlay(this);

    public LauncherRootBlurView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
    }
}
