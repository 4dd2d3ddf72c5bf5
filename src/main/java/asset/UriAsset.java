/*
 * Opens the image's bytes through the context's content resolver. Any exception while opening
 * gives null instead, so a caller must check the stream before reading it.
 */
package asset;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import options.ImageOptions;

/**
 * An image at a content or file address.
 */
public class UriAsset extends StreamAsset {
    public final Context context;
    public final Uri uri;
    public final ImageOptions options;

    public UriAsset(Context context, Uri uri, ImageOptions options) {
        this.context = context;
        this.uri = uri;
        this.options = options;
    }

    @Override
    public InputStream openStream() {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            return null;
        }
    }
}
