package storage;

import android.content.Context;

/**
 * The theme store's storage in the app's files.
 */
public class ContentStore {
    public final Context context;

    public ContentStore(Context context) {
        this.context = context;
    }
}
