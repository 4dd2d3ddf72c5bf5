/*
 * isLiveWallpaperSet tells whether the current live wallpaper is this app's service, and
 * applyWallpaper opens the system live-wallpaper chooser with that same component preselected.
 */
package com.tcg.libgdxwallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.ui.click.ClickDispatcher;

/** The live wallpaper's screen: its button sets the wallpaper (ClickDispatcher case 6). */
public class MainActivity extends Activity {
    public static ComponentName service = new ComponentName("com.welrovan.os14.launcher", "com.tcg.libgdxwallpaper.LiveWallpaperService");
    public boolean applyingWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button apply = new Button(this);
        apply.setText(android.R.string.ok);
        apply.setOnClickListener(new ClickDispatcher(this, 6));
        setContentView(apply);
    }

    public boolean isLiveWallpaperSet() {
        WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
        // getWallpaperInfo is null while a static image wallpaper is set, which gives false.
        return info != null && service.equals(info.getComponent());
    }

    public static void applyWallpaper(MainActivity activity) {
        // This opens the system chooser for the user to confirm; the call by itself does not set
        // the wallpaper.
        activity.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, service));
    }
}
