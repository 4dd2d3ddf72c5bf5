/*
 * Writes the seek bar's progress straight into the config dialog's selected config and shows it in
 * a text label; when no config is selected, moving the bar has no effect.
 */
package com.tortadex.edit;

import android.widget.SeekBar;
import android.widget.TextView;

import numbertext.NumberText;

public final class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ConfigEditDialog owner;
    public final TextView valueView;

    public ValueSeekListener(ConfigEditDialog owner, TextView valueView) {
        this.owner = owner;
        this.valueView = valueView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.selectedConfig != null) {
            // Applied on every change, whether it comes from the user or from code, since fromUser
            // is not checked.
            owner.selectedConfig.value = progress;
            valueView.setText(NumberText.concat(progress, ""));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
