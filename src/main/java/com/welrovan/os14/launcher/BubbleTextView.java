package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An app's icon with its name under it.
 */
public class BubbleTextView extends TextView {
    /** The icon shown. */
    private Bitmap mIcon;

    public BubbleTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setTextColor(Color.WHITE);
        setShadowLayer(4f, 0f, 1f, 0x99000000);
        setTextSize(12);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        Bitmap icon = info.getIcon(iconCache);
        mIcon = icon;
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
        setText(info.title);
        setTag(info);
    }

    /** An icon that was set in the item since (the icon style sheet's preview) is shown from this draw on. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getTag() instanceof ShortcutInfo && ((ShortcutInfo) getTag()).mIcon != mIcon) {
            mIcon = ((ShortcutInfo) getTag()).mIcon;
            setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), mIcon), null, null);
        }
        super.onDraw(canvas);
    }
}
