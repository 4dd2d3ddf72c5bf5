/*
 * Starts a view intent for the parsed URL.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in the browser.
 */
public class LinkOpener {

    public static void openLink(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the browser.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
