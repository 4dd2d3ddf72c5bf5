/*
 * Starts a crop activity for an image Uri on behalf of the activity it holds.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Hands a picture to the system's crop screen. */
public class CropHelper {
    final Activity activity;

    public CropHelper(Activity activity) {
        this.activity = activity;
    }

    public void startCrop(Uri source) {
        // Request code 1 identifies the result in the activity's onActivityResult. The read grant
        // lets the crop app open the Uri.
        activity.startActivityForResult(new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), 1);
    }
}
