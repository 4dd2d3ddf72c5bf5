package com.welrovan.os14.blurfilter;

import android.content.Context;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;

/** The help line of a settings screen; a click opens the help (ClickDispatcher case 13). */
public class TeachingView extends TextView {
    public final Context context;

    public TeachingView(Context context) {
        super(context);
        this.context = context;
        setText(com.welrovan.os14.launcher.R.string.help_title);
        setOnClickListener(new ClickDispatcher(this, 13));
    }
}
