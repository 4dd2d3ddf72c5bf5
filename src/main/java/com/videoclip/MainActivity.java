package com.videoclip;

import android.app.Activity;
import android.content.Intent;

/**
 * The video clipper's start: it asks for a video.
 */
public class MainActivity extends Activity {

    public void launchRequest(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), requestCode);
    }
}
