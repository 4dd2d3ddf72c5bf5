/*
 * Shows the help_title string as the activity's whole content, in a plain TextView built in code
 * with no layout file.
 */
package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The help page. */
public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(com.welrovan.os14.launcher.R.string.help_title);
        setContentView(text);
    }
}
