package com.tortadex.preview;

import android.content.Context;

/** Where a tapped keyword's search is started from. */
public class KeywordListener {
    public final Context context;

    public KeywordListener(Context context) {
        this.context = context;
    }
}
