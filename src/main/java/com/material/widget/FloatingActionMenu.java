/*
 * Lays out the given items, hidden at first, under the menu button in one FrameLayout. A click on
 * the button goes to a ClickDispatcher given this menu, and updates from the animator in
 * iconAnimation rotate the button. close() clears opened, sets the button's rotation back to 0 and
 * hides every child except the button.
 */
package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.click.ClickDispatcher;
import com.android.billingclient.api.r;
import fabmenu.MenuIconAnimation;
import pellanor.TaggedCallback;

/** A floating action button whose click reveals its items one by one (ClickDispatcher case 3). */
public class FloatingActionMenu extends FrameLayout {
    public boolean opened;
    public final MenuIconAnimation iconAnimation = new MenuIconAnimation();
    public long animationDuration = 300;
    public int buttonCount;
    public final View menuButton;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public int itemDelay = 50;

    public FloatingActionMenu(Context context, View menuButton, View... items) {
        super(context);
        for (View item : items) {
            item.setVisibility(INVISIBLE);
            addView(item);
        }
        // Added last, so it is drawn above the items and is the last child.
        addView(menuButton);
        this.menuButton = menuButton;
        // The items plus the button: three items give 4, the count close() loops over.
        buttonCount = getChildCount();
        // The button is rotated by each value this animator produces, taken as degrees.
        iconAnimation.animatorHolder = new r(new TaggedCallback(ValueAnimator.ofFloat(0f), 0), 0);
        ((ValueAnimator) ((TaggedCallback) iconAnimation.animatorHolder.b).value).addUpdateListener(a -> menuButton.setRotation((Float) a.getAnimatedValue()));
        menuButton.setOnClickListener(new ClickDispatcher(this, 3));
    }

    public void close() {
        opened = false;
        menuButton.setRotation(0);
        // The button is skipped by identity, so only the items are hidden.
        for (int i = 0; i < buttonCount; i++) {
            if (getChildAt(i) != menuButton) getChildAt(i).setVisibility(INVISIBLE);
        }
    }
}
