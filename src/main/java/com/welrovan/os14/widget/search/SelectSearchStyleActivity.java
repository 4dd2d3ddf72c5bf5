/*
 * Reads the widget id and the drop flag from its intent into public fields. It then shows one
 * button per search style, and all of them are handled by ClickDispatcher case 23.
 */
package com.welrovan.os14.widget.search;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.click.ClickDispatcher;

/** Picks the search widget's style (ClickDispatcher's default case). */
public class SelectSearchStyleActivity extends Activity {
    public int appWidgetId;
    public boolean dropWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing widget id reads as 0, and a missing "is_drop_widget" reads as false.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        dropWidget = getIntent().getBooleanExtra("is_drop_widget", false);
        LinearLayout layout = new LinearLayout(this);
        for (int id : new int[]{com.welrovan.os14.launcher.R.id.search_style_enhanced, com.welrovan.os14.launcher.R.id.search_style_google}) {
            Button button = new Button(this);
            // Each button's view id is the style's resource id, and its label follows that id: the
            // enhanced id gets "Enhanced" and the other gets "Google".
            button.setId(id);
            button.setText(id == com.welrovan.os14.launcher.R.id.search_style_enhanced ? "Enhanced" : "Google");
            button.setOnClickListener(new ClickDispatcher(this, 23));
            layout.addView(button);
        }
        setContentView(layout);
    }
}
