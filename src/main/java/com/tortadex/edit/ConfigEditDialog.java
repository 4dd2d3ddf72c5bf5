/*
 * Builds a vertical layout holding the layer list, a slider with a value label and a move-up
 * button. The adapter, and through it the row listeners, hold this dialog as owner and set
 * selectedItem and selectedConfig; the slider's and the button's listeners are given the dialog as
 * well.
 */
package com.tortadex.edit;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.BaseConfigItem;

import java.util.List;

/**
 * The editor's layer list: a row is selected to set its value with the slider, deleted, or moved
 * up. The lists are the editor's own, so changes stay.
 */
public class ConfigEditDialog extends Dialog {
    /**
     * When opened from EditActivity, this is a new copy of the activity's configs, while
     * allConfigs is the activity's list itself.
     */
    public final List configList;
    public final List itemList;
    public final List allConfigs;
    public BaseConfigItem selectedConfig;
    public BaseItem selectedItem;
    /**
     * ConfigSelectListener moves it to a config's value at tap time; the slider's default range of
     * 0 to 100 fits that value.
     */
    public final SeekBar seekBar;

    public ConfigEditDialog(Context context, List configList, List itemList, List allConfigs) {
        super(context);
        this.configList = configList;
        this.itemList = itemList;
        this.allConfigs = allConfigs;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ConfigItemAdapter adapter = new ConfigItemAdapter(this);
        list.setAdapter(adapter);
        layout.addView(list);
        TextView valueView = new TextView(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new ValueSeekListener(this, valueView));
        layout.addView(seekBar);
        layout.addView(valueView);
        Button up = new Button(context);
        up.setText(R.string.move_up);
        up.setOnClickListener(new ClickListener(0, this, adapter));
        layout.addView(up);
        setContentView(layout);
    }
}
