package com.parallax.compat.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs, each an icon with a label.
 */
public class BottomTabView extends LinearLayout {
    public final List<ImageView> iconViews = new ArrayList<>();
    public final List<TextView> labelViews = new ArrayList<>();
    // 2: only the selected tab shows its label.
    public int labelMode;
    public Animator currentAnimator;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
