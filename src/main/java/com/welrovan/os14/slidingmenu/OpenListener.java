package com.welrovan.os14.slidingmenu;

/** Told that the sliding menu opened. */
public interface OpenListener {
    void onOpened();
}
