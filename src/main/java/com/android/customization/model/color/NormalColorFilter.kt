/*
 * Accepts only custom color options whose first foreground entry, read as a ColorCustomInfo, has
 * type color_normal; all other options and empty lists are rejected.
 */
package com.android.customization.model.color

object NormalColorFilter: (ColorOption) -> Boolean {
    override fun invoke(item: ColorOption): Boolean {
        return item is ColorCustomOption &&
                item.getForegroundColors().isNotEmpty() &&
                (item.getForegroundColors().get(0) as ColorCustomOption.ColorCustomInfo)
                    .type == "color_normal"
    }
}
