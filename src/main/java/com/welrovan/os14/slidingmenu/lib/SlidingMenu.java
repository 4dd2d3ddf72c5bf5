/*
 * Stacks a menu layer under a content layer. show records the position in aboveView.currentItem,
 * hides or reveals the menu layer, and shifts the content right by the menu width. setMenu and
 * setContent must both be called before any show, because show uses the menu layer. Every switch
 * also reports the new position to a MultiTypeHolder and a TaggedCallback.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.os14.slidingmenu.OpenListener;

import app.holder.MultiTypeHolder;
import pellanor.TaggedCallback;

/**
 * A menu behind the content (the menu in a CustomViewBehind, the content in the CustomViewAbove): a
 * swipe right from the left edge slides the content aside to show it, and a tap on the content
 * slides it back. openListener hears that it opened; refreshRunnable is what a refresh runs.
 */
public class SlidingMenu extends FrameLayout {
    public Handler handler;
    public Runnable refreshRunnable;
    public OpenListener openListener;
    public boolean actionbarOverlay;
    public final CustomViewAbove aboveView;
    /**
     * The X of the last ACTION_DOWN; later moves are judged against it.
     */
    private float downX;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        aboveView = new CustomViewAbove(context, null);
    }

    private int menuWidth() {
        // For example, a 1080 px wide screen gives an 810 px menu.
        return getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    public void setMenu(View view) {
        aboveView.viewBehind = new CustomViewBehind(getContext(), null);
        aboveView.viewBehind.addView(view);
        aboveView.viewBehind.setVisibility(GONE);
        // Index 0 puts the menu under the content, which setContent adds later on top.
        addView(aboveView.viewBehind, 0, new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        aboveView.addView(view);
        addView(aboveView);
    }

    public boolean isMenuShowing() {
        return aboveView.currentItem != 1;
    }

    public void showMenu(boolean secondary) {
        show(secondary ? 2 : 0);
    }

    public void showContent(boolean animate) {
        show(1);
    }

    private void show(int item) {
        aboveView.currentItem = item;
        aboveView.viewBehind.setVisibility(item == 1 ? GONE : VISIBLE);
        aboveView.setTranslationX(item == 1 ? 0 : menuWidth());
        new MultiTypeHolder(aboveView, 0).onPageSelected(item);
        new TaggedCallback(this, 0).onPageSelected(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // A touch down to the right of the open menu lands on the content, so it closes the
            // menu and consumes the gesture.
            if (isMenuShowing() && downX > menuWidth()) {
                showContent(true);
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isMenuShowing()
                && downX < getResources().getDisplayMetrics().density * 24 && ev.getX() - downX > menuWidth() / 4f) {
            // The menu opens when a move that began within 24 dp of the left edge has gone right
            // by more than a quarter of the menu width. At density 3 on a 1080 px screen, that is
            // a start under 72 px and more than 202.5 px of travel.
            showMenu(false);
            return true;
        }
        return false;
    }
}
