package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.List;

/**
 * The preview of a photo frame: the widget's first photo inside the frame's border.
 */
public class FrameView extends View {
    /** A photo with no frame. */
    static final int TYPE_NONE = 17;
    /** The border colours of the frames, by type, in the order of R.array.frame_names. */
    private static final int[] FRAME_COLORS = {0xFF8D6E63, 0xFFFFFFFF, 0xFF212121};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    int mFrameType = TYPE_NONE;
    private Bitmap mPhoto;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The photos copied for the widget; the first is shown. */
    public void setCopyFiles(List<File> copyFiles) {
        mPhoto = copyFiles.isEmpty() ? null : BitmapFactory.decodeFile(copyFiles.get(0).getPath());
        invalidate();
    }

    void setFrameType(int frameType) {
        mFrameType = frameType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int border = 0;
        if (mFrameType < FRAME_COLORS.length) {
            border = getWidth() / 12;
            mPaint.setColor(FRAME_COLORS[mFrameType]);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
        Rect inner = new Rect(border, border, getWidth() - border, getHeight() - border);
        if (mPhoto != null) {
            canvas.drawBitmap(mPhoto, null, inner, mPaint);
        } else {
            mPaint.setColor(0xFF9E9E9E);
            canvas.drawRect(inner, mPaint);
        }
    }
}
