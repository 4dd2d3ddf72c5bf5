package com.videoclip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Clips a video for the wallpaper: refreshClip shows the chosen range. */
public class VideoClipActivity extends Activity {
    public long clipStartMs;
    public long clipEndMs;
    public TextView rangeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rangeView = new TextView(this);
        setContentView(rangeView);
        refreshClip();
    }

    public void refreshClip() {
        rangeView.setText(clipStartMs / 1000 + " s - " + clipEndMs / 1000 + " s");
    }
}
