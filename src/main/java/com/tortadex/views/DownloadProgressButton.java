package com.tortadex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A download button that shows how far its download is.
 */
public class DownloadProgressButton extends Button {

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text before the percentage. */
    public DownloadProgressButton updateProgress(String text, int percent) {
        setText(text + percent + "%");
        return this;
    }
}
