/*
 * Base for swatch tiles: it maps each swatch view id to a colour and, when bound, tints every
 * swatch listed in mPreviewColorIds with its mapped colour.
 */
package com.android.customization.model.color;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;

import java.util.HashMap;

import style.OptionStyle;

/**
 * An option whose tile shows its colours on the swatches mPreviewColorIds, each swatch's colour
 * by its view id.
 */
public abstract class ColorOptionTile extends ColorOption {
    protected int[] mPreviewColorIds = {R.id.color_preview_0};
    protected final HashMap<Integer, Integer> colors;
    public final int index;

    protected ColorOptionTile(String title, HashMap colors, OptionStyle style, int index, Object source) {
        super(title, style);
        this.colors = colors;
        this.index = index;
    }

    @Override
    public void bindThumbnailTile(View view) {
        // Every id in mPreviewColorIds needs an entry in colors, or unboxing the null from get
        // throws. mutate() keeps the tint from spreading to other views that share the drawable's
        // state.
        for (int id : mPreviewColorIds) {
            ((ImageView) view.findViewById(id)).getDrawable().mutate().setColorFilter(colors.get(id), PorterDuff.Mode.SRC_IN);
        }
    }
}
