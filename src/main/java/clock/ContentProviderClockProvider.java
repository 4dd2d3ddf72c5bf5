package clock;

import android.content.Context;
import android.content.pm.ProviderInfo;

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
}
