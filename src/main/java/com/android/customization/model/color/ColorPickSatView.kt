/*
 * Draws a pill-shaped saturation bar for the hue held in hsv, and maps horizontal touches to a
 * thumb position from 0 to 100. Position 0 means full saturation and 100 means 0.3, so both draw
 * and the reported color use 1 - position / 100 * 0.7. Presses and moves only redraw; lifting or
 * cancelling a touch sends the resulting color to the listener.
 */
package com.android.customization.model.color

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ColorPickSatView : View {

    var listener: ColorPickListener? = null

    var shader: LinearGradient? = null
    /**
     * Thumb position in the range 0..100, not an HSV saturation.
     */
    var saturation: Int = 0
    val satPositions = floatArrayOf(0f, 1f)
    val satColors = IntArray(2)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val path = Path()
    /**
     * Only the hue and value entries are read; this view never uses the middle saturation entry.
     */
    var hsv = floatArrayOf(200f, 0.8f, 1f)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        satColors[0] = Color.HSVToColor(floatArrayOf(hsv[0], 1.0f, hsv[2]))
        satColors[1] = Color.HSVToColor(floatArrayOf(hsv[0], 0.3f, hsv[2]))
        // Rebuilt on every draw, because it reads the current hsv each time.
        shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            satColors,
            satPositions,
            Shader.TileMode.CLAMP
        )

        paint.style = Paint.Style.FILL
        path.reset()
        val r = height / 2f
        val l = r
        val rr = width - r
        path.addRect(l, 0f, rr, height.toFloat(), Path.Direction.CCW)
        path.addCircle(width - r, r, r, Path.Direction.CCW)
        path.addCircle(l, r, r, Path.Direction.CCW)
        paint.shader = shader
        canvas.drawPath(path, paint)

        paint.shader = null
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        // With width 400, height 40 and position 50, cx is 20 + 0.5 * 360 = 200.
        val cx = r + saturation * 1f / 100 * (width - 2 * r)

        canvas.drawCircle(cx, r, r - 1 * Resources.getSystem().displayMetrics.density, paint)
        // Position 50 gives a thumb saturation of 1 - 0.5 * 0.7 = 0.65, within the same 1.0 to 0.3
        // range the gradient spans.
        paint.color = Color.HSVToColor(floatArrayOf(hsv[0], 1f - saturation * 1f / 100 * 0.7f, hsv[2]))
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, r, r - 2 * Resources.getSystem().displayMetrics.density, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = height / 2f
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Position is clamped to 0..100; x = 380 in a 400 by 40 view gives (360 / 360) *
                // 100 = 100.
                var position = ((event.x - r) / (width - 2 * r) * 100).toInt()
                position = if (position < 0) 0 else position
                // Both branches end the same way: values above 100 become 100, and all others are
                // kept.
                if (position > 100) {
                    saturation = 100
                    invalidate()
                    return true
                }
                saturation = position
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var position = ((event.x - r) / (width - 2 * r) * 100).toInt()
                position = if (position < 0) 0 else position
                saturation = if (position > 100) 100 else position
                invalidate()
                // The reported saturation is the thumb's: 1 - pos * 0.7 (1.0 at 0, 0.3 at 100).
                listener?.onColorSelected(
                    Color.HSVToColor(
                        floatArrayOf(
                            hsv[0],
                            1f - saturation * 1f / 100 * 0.7f,
                            hsv[2]
                        )
                    )
                )
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }
}
