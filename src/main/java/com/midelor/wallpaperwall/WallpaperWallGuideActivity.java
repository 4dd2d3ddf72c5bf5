package com.midelor.wallpaperwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import app.ui.click.ClickDispatcher;

/** The wallpaper wall's guide; its button goes on to the preview (ClickDispatcher case 11). */
public class WallpaperWallGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button next = new Button(this);
        next.setText(android.R.string.ok);
        next.setOnClickListener(new ClickDispatcher(this, 11));
        setContentView(next);
    }
}
