/*
 * A color option tile titled "None" that counts as active whenever themed icons are off, and draws
 * its thumbnail as blank swatches plus a circle icon shape.
 */
package com.android.customization.model.color;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.wallpaper.R;
import com.android.wallpaper.module.SlidingActivityHelper;

import java.util.HashMap;

import manager.OptionManager;
import style.OptionStyle;

public final class NoneColorTile extends ColorOptionTile {
    public NoneColorTile(HashMap colors, OptionStyle style) {
        super("None", colors, style, 0, null);
    }

    @Override
    public final boolean isActive(OptionManager optionManager) {
        // The manager must be a ColorOptionManager, since its context is used to reach the shared
        // helper instance.
        return !SlidingActivityHelper.getInstance(((ColorOptionManager) optionManager).context).isThemedIconEnabled();
    }

    @Override
    public final void bindThumbnailTile(View view) {
        int i = 0;
        while (true) {
            int[] previewColorIds = this.mPreviewColorIds;
            if (i >= previewColorIds.length) {
                ImageView imageView = view.findViewById(R.id.color_option_preview_icon_shape);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.enabled_icon_shape_circle);
                    return;
                }
                return;
            }
            ((ImageView) view.findViewById(previewColorIds[i])).getDrawable().setColorFilter(0, PorterDuff.Mode.SRC_IN);
            i++;
        }
    }
}
