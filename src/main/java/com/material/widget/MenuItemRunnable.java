package com.material.widget;

import android.view.View;

/** Shows one item of an opening FloatingActionMenu (kind 0). */
public class MenuItemRunnable implements Runnable {
    final int kind;
    final View item;

    public MenuItemRunnable(int kind, View item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        item.setVisibility(View.VISIBLE);
    }
}
