/*
 * Rocks an image back and forth by up to 5 degrees in an endless loop that reverses every 700 ms.
 * It turns the image around a point at the height of its top edge, half its width to the left.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

class VoteDownAnimation : PaidActionConfirmBottomSheet.ImageAnimator, ValueAnimator.AnimatorUpdateListener {

    private var animator: ValueAnimator? = null
    private var imageView: ImageView? = null

    override fun animate(imageView: ImageView) {
        this.imageView = imageView
        // Integer division comes first, so a width of 120 gives a pivot of -60. A view not yet
        // measured has width 0, which puts the pivot at its top-left corner.
        imageView.pivotX = (-imageView.width / 2).toFloat()
        imageView.pivotY = 0f
        cancel()
        animator = ValueAnimator().apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            setFloatValues(0f, 1f)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@VoteDownAnimation)
            duration = DURATION
            start()
        }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedFraction * 5)
            .let {
                // With REVERSE, the fraction runs from 0 to 1 and back, so the rotation swings
                // between 0 and 5 degrees; a fraction of 0.5 gives 2.5.
                imageView!!.rotation = it
            }
    }

    companion object {
        private const val DURATION = 700L
    }
}
