/*
 * Each animation frame moves the radio group's vertical bias between 0 and 0.5 and fades the color
 * picker the other way, and reverse runs both backward.
 */
package app.iconedit

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment

class IconEditAnimListener(private val fragment: ColorIconEditBottomDialogFragment,
                           private val reverse: Boolean): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        (fragment.binding.colorIconRadioGroup.layoutParams as ConstraintLayout.LayoutParams).verticalBias = (if (reverse) (1 - progress) else progress) * 0.5f
        // Forward at progress 0.4, the bias is 0.2 and the alpha is 0.6.
        fragment.binding.colorPickerView.alpha = if (!reverse) (1 - progress) else progress
        // New layout params take effect only after a layout pass.
        fragment.binding.colorIconRadioGroup.requestLayout()
    }
}
