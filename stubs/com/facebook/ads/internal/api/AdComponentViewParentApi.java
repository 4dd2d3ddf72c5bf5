// Stand-in for Facebook Audience Network's ad view API (not served by any registry here): the view
// calls that an ad view hands to its delegate. No ad is shown.
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public interface AdComponentViewParentApi {
    void addView(View child);

    void addView(View child, int index);

    void addView(View child, int width, int height);

    void addView(View child, int index, ViewGroup.LayoutParams params);

    void addView(View child, ViewGroup.LayoutParams params);

    void bringChildToFront(View child);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void setLayoutParams(ViewGroup.LayoutParams params);

    void setMeasuredDimension(int width, int height);
}
