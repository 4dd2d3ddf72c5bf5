package asset;

import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** An image behind a content URI; its bitmaps are cropped on executor. */
public class ContentUriAsset {
    public static final Executor executor = Executors.newCachedThreadPool();
    public Uri uri;
}
