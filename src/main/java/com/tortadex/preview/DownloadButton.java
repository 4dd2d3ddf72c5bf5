package com.tortadex.preview;

import android.content.Context;
import android.widget.TextView;

/** The preview's download button: its state (0 to download, 3 downloaded) or its progress. */
public class DownloadButton extends TextView {
    public static final int STATE_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADED = 3;
    public int state;

    public DownloadButton(Context context) {
        super(context);
    }

    public void setState(int state) {
        this.state = state;
        setText(state == STATE_DOWNLOADED ? android.R.string.ok : android.R.string.untitled);
    }

    /** Shows the text with the progress in percent. */
    public void showProgress(String text, int percent) {
        setText(text + percent + "%");
    }
}
