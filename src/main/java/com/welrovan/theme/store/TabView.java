package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of the store's "mine" screens; each page fills itself in initView.
 */
public class TabView extends FrameLayout {

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Bundle bundle) {
    }

    public void clearPacks() {
    }

    /** The package of the applied theme, which the page marks as current. */
    public void setPackageName(String packageName) {
    }

    public void refreshAdapter() {
    }

    /** A result of a screen that the page opened; the page itself opens none. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The screen showing the page has started; the page runs nothing while it is stopped. */
    public void onActivityStart() {
    }

    public void onActivityStop() {
    }
}
