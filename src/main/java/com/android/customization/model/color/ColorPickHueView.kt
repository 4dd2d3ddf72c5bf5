/*
 * Draws a pill-shaped horizontal hue bar with a round thumb, and turns horizontal touches into a
 * hue from 0 to 360. Touch handling sets hue and invalidates, and draw places the thumb from that
 * same hue, so the two mappings undo each other. Only a lifting or cancelling touch reports a
 * color to the listener, built from hue, the saturation field and full brightness.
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

class ColorPickHueView : View {

    var listener: ColorPickListener? = null
    var shader: LinearGradient? = null
    var hue: Int = 0
    var saturation: Float = 0f
    /**
     * One entry per whole degree, 0 through 360 inclusive, hence 361 slots.
     */
    val hueColors = IntArray(361)
    val huePositions = FloatArray(361)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val path = Path()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        for (i in 0..360) {
            hueColors[i] = Color.HSVToColor(floatArrayOf(i.toFloat(), 1.0f, 1.0f))
            // Stops are spread evenly, so degree 180 sits at position 0.5, and the gradient runs
            // from red around the wheel back to red.
            huePositions[i] = i / 360f
        }
        saturation = 1.0f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Built only on the first draw, from the width and height at that moment.
        if (shader == null) {
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                hueColors,
                huePositions,
                Shader.TileMode.CLAMP
            )
        }

        paint.style = Paint.Style.FILL
        path.reset()
        // With r as half the height, the rectangle between the two circle centres plus the two end
        // circles forms the rounded bar.
        val r = height / 2f
        val l = r
        val rr = width - r
        path.addRect(l, 0f, rr, height.toFloat(), Path.Direction.CCW)
        path.addCircle(width - r, r, r, Path.Direction.CCW)
        path.addCircle(l, r, r, Path.Direction.CCW)
        paint.shader = shader
        canvas.drawPath(path, paint)

        paint.shader = null
        val percent = hue * 1f / 360
        // The thumb centre runs from r to width minus r; for width 400, height 40 and hue 180, cx
        // is 20 + 0.5 * 360 = 200.
        val cx = r + percent * (width - 2 * r)
        paint.color = Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation, 1.0f))
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, r, r - 2 * Resources.getSystem().displayMetrics.density, paint)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        canvas.drawCircle(cx, r, r - 1 * Resources.getSystem().displayMetrics.density, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = height / 2f
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // This is the inverse of the draw mapping, clamped to 0..360; x = 200 in the same
                // 400 by 40 view gives hue 180.
                hue = ((event.x - r) / (width - 2 * r) * 360).toInt()
                hue = if (hue < 0) 0 else if (hue > 360) 360 else hue
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                hue = ((event.x - r) / (width - 2 * r) * 360).toInt()
                hue = if (hue < 0) 0 else if (hue > 360) 360 else hue
                invalidate()
                listener?.onColorSelected(Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation, 1f)))
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }
}
