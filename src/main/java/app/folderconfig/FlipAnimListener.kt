/*
 * Mirrors an ImageView when an animated value moves against the direction of dist.
 */
package app.folderconfig

import android.animation.ValueAnimator
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class FlipAnimListener(private val dist: Float, private val view: ImageView, private val lastAnimateValue: Ref.FloatRef): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newProgress = animation.animatedValue as Float
        // Example: dist 5 with the value falling from 0.6 to 0.4 gives 180, while a rising or
        // unchanged value gives 0.
        view.rotationY = if (!((dist > 0).xor(newProgress-lastAnimateValue.element < 0))) 180f else 0f
        lastAnimateValue.element = newProgress
    }
}
