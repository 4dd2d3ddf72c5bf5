/*
 * Builds a vertical list of text rows inside a focusable PopupWindow. Callers add rows with
 * addItem and may set the icon tint, the background shade and the blur view; show applies tint and
 * shade to every row just before opening, so these setters must come before show. Opening the menu
 * blurs and reveals the blur view, if one was added; any dismissal, by a pick or by a touch
 * outside, fades it out.
 */
package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welrovan.os14.launcher.DropTarget;
import com.welrovan.os14.launcher.blur.LauncherRootBlurView;

/**
 * The menu that a long press on a desktop item opens: one row per action, each with its icon.
 * Picking a row closes the menu and hands its key to the listener.
 */
public class QuickAction {
    private final Context mContext;
    private final DropTarget.DragObject mDragObject;
    private final Rect mAnchorRect;
    private final View mAnchor;
    private final onActionListener mListener;
    private final LinearLayout mItems;
    private final PopupWindow mWindow;
    private LauncherRootBlurView mBlurView;
    private ColorFilter mColorFilter;
    /**
     * The menu stays light when updateBackgroundColor is never called.
     */
    private boolean mLight = true;

    /** Told which action was picked, for which item view and drag object. */
    public interface onActionListener {
        void onActionClick(View view, int key, Object dragObject);
    }

    public QuickAction(Context context, DropTarget.DragObject dragObject, Rect anchorRect, View anchor, onActionListener listener) {
        mContext = context;
        mDragObject = dragObject;
        mAnchorRect = anchorRect;
        mAnchor = anchor;
        mListener = listener;
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        // The last argument makes the window focusable, so it takes key events such as back;
        // outside touches dismiss it.
        mWindow = new PopupWindow(mItems, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(() -> {
            if (mBlurView != null) {
                mBlurView.fade.fadeOut();
            }
        });
    }

    public LauncherRootBlurView getBlurView() {
        return mBlurView;
    }

    public void addBlurView(LauncherRootBlurView blurView) {
        mBlurView = blurView;
    }

    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    /** Tints the actions' icons. */
    public void setColorFilter(ColorFilter filter) {
        mColorFilter = filter;
    }

    /** A light menu over a dark background, or a dark one. */
    public void updateBackgroundColor(boolean light) {
        mLight = light;
    }

    public void addItem(final int key, int icon, int title, boolean selected) {
        TextView item = new TextView(mContext);
        item.setText(title);
        item.setTag(key);
        item.setSelected(selected);
        item.setPadding(32, 24, 48, 24);
        item.setCompoundDrawablePadding(24);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // mutate gives this row its own drawable state, so the colour filter set in show does not
        // tint other uses of the same icon resource.
        Drawable drawable = mContext.getDrawable(icon).mutate();
        // 24 dp in pixels: at density 2.75 this is 66 px.
        int size = (int) (24 * mContext.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        item.setCompoundDrawables(drawable, null, null, null);
        // dismiss runs the dismiss listener, which fades the blur view, before the listener hears
        // the key.
        item.setOnClickListener(v -> {
            mWindow.dismiss();
            mListener.onActionClick(mAnchor, key, mDragObject);
        });
        mItems.addView(item);
    }

    public void show() {
        // Alpha 0xF2 is 242 of 255, so the background is about 95% opaque, white or dark grey by
        // mLight.
        mWindow.setBackgroundDrawable(new ColorDrawable(mLight ? 0xF2FFFFFF : 0xF2303030));
        for (int i = 0; i < mItems.getChildCount(); i++) {
            TextView item = (TextView) mItems.getChildAt(i);
            item.setTextColor(mLight ? 0xFF000000 : 0xFFFFFFFF);
            Drawable icon = item.getCompoundDrawables()[0];
            if (icon != null) {
                icon.setColorFilter(mColorFilter);
            }
        }
        if (mBlurView != null) {
            // A menu that opens as another closes keeps the veil: the old menu's fade stops.
            mBlurView.animate().cancel();
            mBlurView.blurDesktop();
            mBlurView.setVisibility(View.VISIBLE);
        }
        // The window opens at the anchor rectangle's left and bottom edges, so it sits just below
        // the item; NO_GRAVITY takes them as offsets from the top left.
        mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, mAnchorRect.left, mAnchorRect.bottom);
    }
}
