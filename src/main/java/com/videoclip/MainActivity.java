package com.videoclip;

import android.app.Activity;
import android.content.Intent;

import com.gallery.imageselector.VideoSelectorActivity;

/**
 * The video clipper's start: it asks the video picker for a video.
 */
public class MainActivity extends Activity {

    public void launchRequest(int requestCode) {
        startActivityForResult(new Intent(this, VideoSelectorActivity.class), requestCode);
    }
}
