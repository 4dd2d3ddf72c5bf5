/*
 * Lets the user choose a layout variant for one free-style widget, with a preview of the widget on
 * top and a single-choice list of variant names below. The widget id arrives as the "widget_id"
 * extra, and each tap stores the tapped row's index for that widget through LayoutTable before
 * redrawing the preview.
 */
package com.midelor.freestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import freestyle.FreeStyleStateHolder;
import freestyle.grid.LayoutTable;

/**
 * The settings of a free-style widget, over the widget data handed in FreeStyleStateHolder: the
 * layout variant, picked from a list under a preview of it.
 */
public class FreeStyleSettingActivity extends Activity {

    public static void startSetting(Context context, int widgetId) {
        context.startActivity(new Intent(context, FreeStyleSettingActivity.class).putExtra("widget_id", widgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        // A missing extra falls back to widget id 0.
        int widgetId = getIntent().getIntExtra("widget_id", 0);
        FreeStyleStateHolder preview = new FreeStyleStateHolder(this, widgetId);
        preview.preview = true;
        ListView variants = new ListView(this);
        variants.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        variants.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.freestyle_variants)));
        // The stored variant is the row index as text, so "2" checks the third row; with no data
        // the first row is checked.
        variants.setItemChecked(FreeStyleStateHolder.sWidgetData == null ? 0 : Integer.parseInt(FreeStyleStateHolder.sWidgetData), true);
        variants.setOnItemClickListener((list, row, variant, id) -> {
            // The position becomes the stored text, so row 1 is saved as "1", and refresh runs
            // only after this write.
            LayoutTable.setData(this, widgetId, String.valueOf(variant));
            preview.refresh();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 on both children splits the screen evenly between the preview and
        // the list.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(variants, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
