package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The dock: one row of items under the desktop pages, the same on every page.
 */
public class Hotseat extends FrameLayout {
    private final CellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = new CellLayout(context, SettingData.getDesktopGridColumn(context), 1);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CellLayout getCurLayout() {
        return mContent;
    }
}
