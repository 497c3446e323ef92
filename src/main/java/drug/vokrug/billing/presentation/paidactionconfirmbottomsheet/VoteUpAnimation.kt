/*
 * Rocks an image by up to 10 degrees in an endless loop that reverses every 800 ms. It turns the
 * image around a point at the height of its bottom edge, half its width to the left.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

class VoteUpAnimation : PaidActionConfirmBottomSheet.ImageAnimator, ValueAnimator.AnimatorUpdateListener {

    private var animator: ValueAnimator? = null
    private var imageView: ImageView? = null

    override fun animate(imageView: ImageView) {
        this.imageView = imageView
        imageView.pivotX = (-imageView.width / 2).toFloat()
        // The pivot sits level with the bottom edge; a view 120 wide and 80 high pivots at (-60,
        // 80).
        imageView.pivotY = imageView.height.toFloat()
        // An earlier loop is cancelled before the field is replaced, so two animators never both
        // set the rotation.
        cancel()
        animator = ValueAnimator().apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            setFloatValues(0f, 1f)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@VoteUpAnimation)
            duration = DURATION
            start()
        }
    }

    override fun cancel() {
        animator?.cancel()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedFraction * 10)
            .let {
                // A fraction running from 0 to 1 and back maps to 0 to 10 degrees; a fraction of
                // 0.25 gives 2.5.
                imageView!!.rotation = it
            }
    }

    companion object {
        private const val DURATION = 800L
    }
}
