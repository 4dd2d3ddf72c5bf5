package com.welrovan.theme.store;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The like button and count of a theme's page.
 */
public class ThemeLikeBar {
    public final ImageView likeIcon;
    public final TextView likeCountText;

    ThemeLikeBar(ImageView likeIcon, TextView likeCountText) {
        this.likeIcon = likeIcon;
        this.likeCountText = likeCountText;
    }
}
