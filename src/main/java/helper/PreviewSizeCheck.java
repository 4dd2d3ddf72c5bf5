package helper;

import androidx.fragment.app.FragmentActivity;
import androidx.window.embedding.EnabledListener;

import media.Asset;

/** Reads a previewed image's size, then tells the listener whether the image can be shown. */
public final class PreviewSizeCheck {
    public static void start(FragmentActivity activity, Asset asset, EnabledListener listener) {
        asset.request(activity, size -> listener.onEnabledChanged(activity, size != null));
    }
}
