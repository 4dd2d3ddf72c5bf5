package com.parallax.compat.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import animation.TabSelectListener;
import animation.ViewAnimatorListener;

/**
 * A bottom bar of tabs, each an icon with a label. Selecting a tab grows its icon and shrinks the
 * previous one's in an animation (TabSelectListener marks them, ViewAnimatorListener kind 0 lets
 * go of it when it ends).
 */
public class BottomTabView extends LinearLayout {
    public final List<ImageView> iconViews = new ArrayList<>();
    public final List<TextView> labelViews = new ArrayList<>();
    // 2: only the selected tab shows its label.
    public int labelMode;
    public Animator currentAnimator;
    private int currentTab = -1;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a tab; a tap on it runs onTap. */
    public void addTab(int iconRes, CharSequence label, Runnable onTap) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        tab.addView(icon);
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setVisibility(labelMode == 2 ? View.GONE : View.VISIBLE);
        tab.addView(text);
        tab.setOnClickListener(v -> onTap.run());
        iconViews.add(icon);
        labelViews.add(text);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Selects the tab; a change still running is cancelled first, which settles its tabs. */
    public void setCurrentTab(int index) {
        if (index == currentTab) {
            return;
        }
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        int previous = currentTab;
        currentTab = index;
        ValueAnimator grow = ValueAnimator.ofFloat(1f, 1.2f);
        grow.setDuration(150);
        grow.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            iconViews.get(index).setScaleX(scale);
            iconViews.get(index).setScaleY(scale);
            if (previous >= 0) {
                iconViews.get(previous).setScaleX(2.2f - scale);
                iconViews.get(previous).setScaleY(2.2f - scale);
            }
        });
        grow.addListener(new TabSelectListener(this, index, previous));
        grow.addListener(new ViewAnimatorListener(this, 0));
        currentAnimator = grow;
        grow.start();
    }
}
