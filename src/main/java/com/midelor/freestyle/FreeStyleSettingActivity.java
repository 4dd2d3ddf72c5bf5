package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import freestyle.FreeStyleStateHolder;

/**
 * The settings of a free-style widget, over the widget data handed in FreeStyleStateHolder.
 */
public class FreeStyleSettingActivity extends Activity {

    public static void startSetting(Context context, int widgetId) {
        context.startActivity(new Intent(context, FreeStyleSettingActivity.class).putExtra("widget_id", widgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        TextView data = new TextView(this);
        data.setText(FreeStyleStateHolder.sWidgetData);
        setContentView(data);
    }
}
