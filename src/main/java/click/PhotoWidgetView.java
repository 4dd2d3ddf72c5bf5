package click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * The photo widget (8095): a tap lets the user pick a picture, which it shows; the picture's
 * address is kept per widget.
 */
public class PhotoWidgetView extends LauncherKKWidgetHostView {
    final ImageView mImage;

    public PhotoWidgetView(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImage.setBackgroundColor(0xFF8E8E93);
        addView(mImage);
        setOnClickListener(v -> pickPicture(getContext(), key(), uri -> {
            prefs().edit().putString(key(), uri.toString()).apply();
            picked();
        }));
    }

    /** After a pick, once the picture is kept: shows it. */
    protected void picked() {
        showPicture();
    }

    protected SharedPreferences prefs() {
        return getContext().getSharedPreferences("photo_widget_pref", Context.MODE_PRIVATE);
    }

    protected String key() {
        return "photo_" + ((ItemInfo) getTag()).id;
    }

    protected void showPicture() {
        String uri = prefs().getString(key(), null);
        mImage.setImageURI(uri == null ? null : Uri.parse(uri));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showPicture();
    }

    /** Opens the system's picture picker from the launcher; picked gets the picture the user chose. */
    public static void pickPicture(Context launcher, String key, ActivityResultCallback<Uri> picked) {
        ComponentActivity activity = (ComponentActivity) launcher;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] picker = new ActivityResultLauncher[1];
        picker[0] = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.OpenDocument(), uri -> {
            picker[0].unregister();
            if (uri != null) {
                try {
                    activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    // A picker that grants no lasting access: the picture shows until the launcher restarts.
                }
                picked.onActivityResult(uri);
            }
        });
        picker[0].launch(new String[]{"image/*"});
    }
}
