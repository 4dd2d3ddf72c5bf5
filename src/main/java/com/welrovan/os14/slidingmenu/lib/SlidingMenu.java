package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welrovan.os14.slidingmenu.OpenListener;

import pellanor.TaggedCallback;

/**
 * A menu behind the content: a swipe right from the left edge slides the content aside to show it,
 * and a tap on the content slides it back. openListener hears that it opened; refreshRunnable is
 * what a refresh runs.
 */
public class SlidingMenu extends FrameLayout {
    public static int state;
    public Handler handler;
    public Runnable refreshRunnable;
    public OpenListener openListener;
    public boolean actionbarOverlay;
    public final AboveView aboveView = new AboveView();
    private View menu;
    private View content;
    private float downX;

    /** Where the content is: 0 aside for the menu, 1 in place, 2 aside for the secondary menu. */
    public static final class AboveView {
        public int currentItem = 1;
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int menuWidth() {
        return getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    public void setMenu(View view) {
        menu = view;
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        content = view;
        addView(view);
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
        menu.setVisibility(item == 1 ? GONE : VISIBLE);
        content.setTranslationX(item == 1 ? 0 : menuWidth());
        new TaggedCallback(this, 0).onPageSelected(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            if (isMenuShowing() && downX > menuWidth()) {
                showContent(true);
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isMenuShowing()
                && downX < getResources().getDisplayMetrics().density * 24 && ev.getX() - downX > menuWidth() / 4f) {
            showMenu(false);
            return true;
        }
        return false;
    }
}
