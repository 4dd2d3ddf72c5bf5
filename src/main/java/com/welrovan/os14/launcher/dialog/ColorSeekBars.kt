package com.welrovan.os14.launcher.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A bar of colours, picked from by a tap or a drag; the colour under the thumb is reported when the finger lifts. */
abstract class ColorSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Where the thumb is, 0 to 1 along the bar. */
    abstract var position: Float

    abstract fun colorAt(fraction: Float): Int

    abstract fun onPicked(color: Int)

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        paint.shader = LinearGradient(r, 0f, width - r, 0f, IntArray(7) { colorAt(it / 6f) }, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.shader = null
        paint.color = Color.WHITE
        canvas.drawCircle(r + position * (width - 2 * r), r, r * 0.8f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = height / 2f
        position = ((event.x - r) / (width - 2 * r)).coerceIn(0f, 1f)
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) {
            onPicked(colorAt(position))
        }
        return true
    }
}

/** The hues, at the given saturation; colorCallback is told the picked colour. */
class HueSeekBar(context: Context, attrs: AttributeSet?) : ColorSeekBar(context, attrs) {
    var colorCallback: ColorIconEditBottomDialogFragment.ColorPickerHubCallback? = null
    var saturation = 1f
    override var position = 0f

    override fun colorAt(fraction: Float) = Color.HSVToColor(floatArrayOf(fraction * 360f, saturation, 1f))

    override fun onPicked(color: Int) {
        colorCallback?.onColorSelected(color)
    }
}

/** The saturations of the colour hsv (hue, saturation, value), the thumb at its saturation; colorCallback is told the picked colour. */
class SaturationSeekBar(context: Context, attrs: AttributeSet?) : ColorSeekBar(context, attrs) {
    var colorCallback: ColorIconEditBottomDialogFragment.ColorPickerHubCallback? = null
    var hsv = floatArrayOf(0f, 1f, 1f)
    override var position
        get() = hsv[1]
        set(value) {
            hsv[1] = value
        }

    override fun colorAt(fraction: Float) = Color.HSVToColor(floatArrayOf(hsv[0], fraction, hsv[2]))

    override fun onPicked(color: Int) {
        colorCallback?.onColorSelected(color)
    }
}
