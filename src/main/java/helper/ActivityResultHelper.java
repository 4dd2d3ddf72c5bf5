package helper;

import androidx.fragment.app.FragmentActivity;
import androidx.window.embedding.c_2;

import media.Asset;

/** Reads a previewed image's size, then tells the listener whether the image can be shown. */
public final class ActivityResultHelper {
    public static void start(FragmentActivity activity, Asset asset, c_2 listener) {
        asset.request(activity, size -> listener.a(activity, size != null));
    }
}
