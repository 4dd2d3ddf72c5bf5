// Stand-in for Facebook Audience Network's native ad view (not served by any registry here): a
// plain frame; its access methods run the view's own behaviour for a delegate. No ad is shown.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Like the stub frame it extends, it overrides nothing and keeps no delegate, unlike the SDK's
 * native ad view. Its access methods thus run the same FrameLayout code as
 * AdComponentFrameLayout's, e.g. access$801 adds the child at that index with those params.
 */
public class AdNativeComponentView extends AdComponentFrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    public static void access$001(AdNativeComponentView view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static void access$101(AdNativeComponentView view, int widthSpec, int heightSpec) {
        view.onMeasure(widthSpec, heightSpec);
    }

    public static void access$201(AdNativeComponentView view, int width, int height) {
        view.setMeasuredDimension(width, height);
    }

    public static void access$301(AdNativeComponentView view) {
        view.onAttachedToWindow();
    }

    public static void access$401(AdNativeComponentView view) {
        view.onDetachedFromWindow();
    }

    public static void access$501(AdNativeComponentView view, View child) {
        view.bringChildToFront(child);
    }

    public static void access$601(AdNativeComponentView view, boolean hasFocus) {
        view.onWindowFocusChanged(hasFocus);
    }

    public static void access$701(AdNativeComponentView view, View changedView, int visibility) {
        view.onVisibilityChanged(changedView, visibility);
    }

    public static void access$801(AdNativeComponentView view, View child, int index, ViewGroup.LayoutParams params) {
        view.addView(child, index, params);
    }

    public static void access$901(AdNativeComponentView view, View child) {
        view.addView(child);
    }

    public static void access$1001(AdNativeComponentView view, View child, int index) {
        view.addView(child, index);
    }

    public static void access$1101(AdNativeComponentView view, View child, ViewGroup.LayoutParams params) {
        view.addView(child, params);
    }

    public static void access$1201(AdNativeComponentView view, View child, int width, int height) {
        view.addView(child, width, height);
    }
}
