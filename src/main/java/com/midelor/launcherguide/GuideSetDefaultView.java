package com.midelor.launcherguide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import animation.ViewAnimatorListener;

import com.welrovan.os14.launcher.R;

/**
 * The guide that shows how to set this launcher as the default home. Its card fades in, then shows
 * its done state; a tap opens the home settings and closes the guide.
 */
public class GuideSetDefaultView extends FrameLayout {
    public View guideView;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView card = new TextView(context);
        card.setText(R.string.guide_set_default);
        card.setPadding(48, 32, 48, 32);
        card.setOnClickListener(v -> {
            context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
            ((ViewGroup) getParent()).removeView(this);
        });
        guideView = card;
        addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        guideView.setAlpha(0f);
        guideView.animate().alpha(1f).setDuration(300).setListener(new ViewAnimatorListener(this, 3)).start();
    }
}
