/*
 * Draws pageCount dots in a row centred in the view, with currentPage's dot dark grey and the rest
 * light grey; setPages stores both values and invalidates so the view repaints.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots: one per page, the current one opaque.
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int pageCount;
    public int currentPage;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(int pageCount, int currentPage) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        // Dots are 2r wide with centres 4r apart. For example, height 40, width 200 and three
        // pages give r=10 and start=100-40=60, so the centres are at 60, 100 and 140.
        float start = getWidth() / 2f - (pageCount - 1) * 2 * radius;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}
