package searchui;

import android.content.Context;

/** The list of search results; its context is the app the results belong to. */
public class SearchAdapter {
    public final Context context;

    public SearchAdapter(Context context) {
        this.context = context;
    }
}
