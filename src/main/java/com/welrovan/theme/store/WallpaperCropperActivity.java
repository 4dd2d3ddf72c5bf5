/*
 * Reads the picture to crop from the intent's data and keeps it, with a CropHelper, in public
 * fields. The one button's click goes to ClickDispatcher case 9.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import app.ui.click.ClickDispatcher;

/** A store wallpaper before it is set: its button starts the crop (ClickDispatcher case 9). */
public class WallpaperCropperActivity extends Activity {
    public CropHelper cropHelper;
    public Uri cropSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropHelper = new CropHelper(this);
        // getData may be null if the intent carries no data.
        cropSource = getIntent().getData();
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(new ClickDispatcher(this, 9));
        setContentView(crop);
    }
}
