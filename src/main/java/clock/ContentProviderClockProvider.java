package clock;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;

import app.media.tasks.UiUpdateTask;
import callbacks.OptionsListener;

/**
 * The clock faces of a content provider (its "list_options").
 */
public class ContentProviderClockProvider {
    public final Context context;
    public final ProviderInfo providerInfo;

    public ContentProviderClockProvider(Context context, ProviderInfo providerInfo) {
        this.context = context;
        this.providerInfo = providerInfo;
    }

    /** Reads the faces off the main thread (UiUpdateTask action 10); the callback hears on the main thread. */
    public void fetchOptions(OptionsListener callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new UiUpdateTask(10, this, callback));
    }
}
