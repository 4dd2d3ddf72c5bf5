// Stand-in for Facebook Audience Network's ad frame (not served by any registry here): a plain
// FrameLayout; its access methods run the frame's own view behaviour for a delegate. No ad is shown.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The SDK's frame forwards its view calls (addView, onMeasure, attach and detach) to a delegate;
 * this stub overrides none of them and keeps no delegate. So each access method and each ordinary
 * call ends in FrameLayout's own code, e.g. access$101 simply measures the children as a
 * FrameLayout would.
 */
public class AdComponentFrameLayout extends FrameLayout {
    public AdComponentFrameLayout(Context context) {
        super(context);
    }

    public static void access$001(AdComponentFrameLayout frame, ViewGroup.LayoutParams params) {
        frame.setLayoutParams(params);
    }

    public static void access$101(AdComponentFrameLayout frame, int widthSpec, int heightSpec) {
        frame.onMeasure(widthSpec, heightSpec);
    }

    public static void access$201(AdComponentFrameLayout frame) {
        frame.onAttachedToWindow();
    }

    public static void access$301(AdComponentFrameLayout frame) {
        frame.onDetachedFromWindow();
    }

    public static void access$401(AdComponentFrameLayout frame, int width, int height) {
        frame.setMeasuredDimension(width, height);
    }

    public static void access$501(AdComponentFrameLayout frame, View child) {
        frame.bringChildToFront(child);
    }

    public static void access$601(AdComponentFrameLayout frame, boolean hasFocus) {
        frame.onWindowFocusChanged(hasFocus);
    }

    public static void access$701(AdComponentFrameLayout frame, View changedView, int visibility) {
        frame.onVisibilityChanged(changedView, visibility);
    }

    public static void access$801(AdComponentFrameLayout frame, View child, int index, ViewGroup.LayoutParams params) {
        frame.addView(child, index, params);
    }

    public static void access$901(AdComponentFrameLayout frame, View child) {
        frame.addView(child);
    }

    public static void access$1001(AdComponentFrameLayout frame, View child, int index) {
        frame.addView(child, index);
    }

    public static void access$1101(AdComponentFrameLayout frame, View child, ViewGroup.LayoutParams params) {
        frame.addView(child, params);
    }

    public static void access$1201(AdComponentFrameLayout frame, View child, int width, int height) {
        frame.addView(child, width, height);
    }
}
