/*
 * Turns touches on a view into a long press that fires after the system long-press timeout, or at
 * once when a stylus touches with its primary button held. It also serves as a bitmap load
 * callback that starts a thumbnail task. The three untyped fields hold different objects depending
 * on the constructor used, and each method casts them back to the type it expects. Because of
 * this, the touch methods suit the view constructor and onBitmapLoaded suits the other one.
 */
package com.android.wallpaper.module

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.LongPressRunnable
import com.android.wallpaper.model.WallpaperInfo
import loading.BitmapLoadCallback
import graphics.svg.IconBitmapUtils

class PressAndHoldTouchListener: BitmapLoadCallback {

    val longClickListener: Any?
    var pendingRunnable: Any? = null
    val touchSlop: Int
    val view: Any?

    constructor(view: View, longClickListener: View.OnLongClickListener?) {
        this.view = view
        this.longClickListener = longClickListener
        val viewConfiguration = ViewConfiguration.get(view.context)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    constructor(touchSlop: Int, info: WallpaperInfo?, helper: SlidingActivityHelper?, previewer: PreviewTarget?) {
        this.pendingRunnable = previewer
        this.view = helper
        this.longClickListener = info
        this.touchSlop = touchSlop
    }

    fun handleTouch(ev: MotionEvent) {
        val action = ev.getAction()
        val slop = touchSlop
        val view = this.view as View?
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return
                    }
                    // Cancel drops any pending long press and does nothing else.
                    val runnable = pendingRunnable as LongPressRunnable?
                    if (runnable != null) {
                        view!!.removeCallbacks(runnable)
                        pendingRunnable = null
                    }
                    return
                }
                val x = ev.getX()
                val y = ev.getY()
                val f = slop.toFloat()
                // The view bounds are widened by the slop on every side; with slop 8 and width
                // 100, x from -8 up to but not including 108 counts as inside.
                if (x >= -f && y >= -f && x < view!!.getWidth() + f && y < view.getHeight() + f) {
                    // The long press fires here at once only for a stylus when the extra checks
                    // also pass.
                    if (pendingRunnable == null || !IconBitmapUtils.isStylusSupported || ev.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS
                        || !com.google.android.material.shape.StylusButtons.isPrimaryPressed(ev)) {
                        return
                    }
                } else {
                    // Leaving the widened bounds cancels the pending long press.
                    val runnable = pendingRunnable as LongPressRunnable?
                    if (runnable != null) {
                        view!!.removeCallbacks(runnable)
                        pendingRunnable = null
                    }
                    return
                }
            } else {
                val runnable = pendingRunnable as LongPressRunnable?
                if (runnable != null) {
                    view!!.removeCallbacks(runnable)
                    pendingRunnable = null
                }
                return
            }
        } else {
            val runnable = pendingRunnable as LongPressRunnable?
            if (runnable != null) {
                view!!.removeCallbacks(runnable)
                pendingRunnable = null
            }
            // This is always true after the removal above, so every down posts a fresh runnable.
            if (pendingRunnable == null) {
                pendingRunnable = LongPressRunnable(this, 6)
            }
            // The press fires after the long-press timeout.
            view!!.postDelayed(pendingRunnable as LongPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            // A stylus with its primary button held fires the long press right away; the posted
            // runnable stays scheduled unless performLongPress removes it.
            if (!IconBitmapUtils.isStylusSupported || ev.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS
                || !com.google.android.material.shape.StylusButtons.isPrimaryPressed(ev)) {
                return
            }
        }
        performLongPress()
    }

    fun performLongPress() {
        // The long press runs only while the view has a parent and its window has focus, and then
        // only when a listener exists or the view is not pressed.
        val view = this.view as View?

        if (view!!.getParent() != null && view.hasWindowFocus()) {
            val pressed = view.isPressed()
            val listener = longClickListener as View.OnLongClickListener?
            if (!pressed || listener != null) {
                // The listener's result, or performClick's result when there is no listener,
                // decides whether the pressed state is cleared.
                if (if (listener != null) listener.onLongClick(view) else view.performClick()) {
                    view.setPressed(false)
                }

                // Any scheduled runnable is removed, and the field is cleared, once the press has
                // been handled.
                val runnable = pendingRunnable as LongPressRunnable?
                if (runnable != null) {
                    view.removeCallbacks(runnable)
                    pendingRunnable = null
                }

            }
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val callback = view as PreviewLoadCallback?
        if (bitmap == null) {
            // A missing bitmap is reported as an error with no cause, and no task is started.
            callback!!.onError(null)
            return
        }

        // The previewer, info and slop given to the second constructor go to the thumbnail task
        // along with the bitmap and the callback.
        val previewer = pendingRunnable as PreviewTarget
        val wallpaper = longClickListener as WallpaperInfo?

        ThumbnailLoadTask(previewer, wallpaper, bitmap, touchSlop, callback).execute()
    }
}
