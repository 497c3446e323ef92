/*
 * Provides show and hide animations for views, visibility transitions inside a ConstraintLayout,
 * Lottie tinting and colour blending. showWithAnimation and hideWithAnimation scale and fade a
 * view with an overshoot. setVisibleWithAnimation chooses between them, and
 * swapToViewWithAnimation chains a hide and then a show. The binding adapter passes AnimationData
 * to ConstraintLayout.applyAnimation, which clones the current constraints, changes one view's
 * visibility inside an optional delayed transition and applies the constraints again.
 */
package drug.vokrug

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

fun View.hideWithAnimation(
    endAction: () -> Unit = {}
): ViewPropertyAnimator {
    val viewToHide = this
    val animation = animate()
        .scaleX(0.5f)
        .scaleY(0.5f)
        .alpha(0f)
        .setInterpolator(OvershootInterpolator())
        .withEndAction {
            // Runs only when the fade ends, so the view stays on screen until it has finished
            // shrinking and fading.
            viewToHide.setVisibility(false)
            viewToHide.resetAlphaAndScale()
            endAction()
        }
    return animation
}

fun View.showWithAnimation(
    endAction: () -> Unit = {}
): ViewPropertyAnimator {
    // Starts from half scale and full transparency so the view grows and fades in even if it was
    // fully visible before.
    alpha = 0f
    scaleX = 0.5f
    scaleY = 0.5f
    setVisibility(true)
    val animation = animate()
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setInterpolator(OvershootInterpolator())
        .withEndAction {
            endAction()
        }
    return animation
}

fun View.swapToViewWithAnimation(viewToShow: View, endAction: () -> Unit = {}) {
    // The show of viewToShow and endAction wait until this view's hide finishes; endAction then
    // runs right after the show starts, not after it ends.
    setVisibleWithAnimation(false) {
        viewToShow.setVisibleWithAnimation(true).start()
        endAction()
    }.start()
}

@BindingAdapter("apply_constraint_animation")
fun applyAnimation(view: View, data: AnimationData?) {
    val parentView = view.parent
    // Does nothing unless data is present and the direct parent is a ConstraintLayout, because
    // ConstraintSet works on the parent's constraints.
    if (data == null || parentView !is ConstraintLayout) return
    parentView.applyAnimation(view.id, data)
}

fun ConstraintLayout.applyAnimation(viewId: Int, data: AnimationData) {
    if (data.transition != null) {
        // Must begin before the constraints change, so the transition records the starting layout
        // and animates to the new one.
        TransitionManager.beginDelayedTransition(this, data.transition)
    }
    val set = ConstraintSet()
    set.clone(this)
    // Only VisibilityAnimationData alters the cloned set; any other subclass would reapply the
    // constraints unchanged.
    when (data) {
        is VisibilityAnimationData -> {
            set.setVisibility(viewId, if (data.visible) View.VISIBLE else View.INVISIBLE)
        }
    }
    set.applyTo(this)
}

fun View.setVisibleWithAnimation(
    visible: Boolean,
    endAction: () -> Unit = {}
): ViewPropertyAnimator {
    if (visible) {
        return showWithAnimation(endAction)
    } else {
        return hideWithAnimation(endAction)
    }
}

fun ConstraintLayout.setVisibleWithSlide(
    viewId: Int,
    visible: Boolean,
    excludedViews: List<View> = emptyList()
) {
    val transition = Slide()
    transition.interpolator = OvershootInterpolator(0.5f)
    // Excluded views are not animated by the slide and jump straight to their new positions.
    excludedViews.forEach { transition.excludeTarget(it, true) }
    TransitionManager.beginDelayedTransition(this, transition)
    val set = ConstraintSet()
    set.clone(this)
    set.setVisibility(viewId, if (visible) View.VISIBLE else View.INVISIBLE)
    set.applyTo(this)
}

fun LottieAnimationView.setColorOverlay(@ColorInt color: Int) {
    with(this) {
        // The "**" key path matches every layer, so the whole animation takes the colour, and
        // SRC_ATOP keeps each layer's own alpha.
        addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER
        ) { PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
    }
}

fun createColorAnimator(from: Int, to: Int, action: (Int) -> Unit): ValueAnimator {
    // Blends each ARGB channel linearly over a 0..1 fraction; for example, red going from 200 to
    // 100 gives 200 - 0.5 * 100 = 150 at 0.5. The animator is returned unstarted.
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.addUpdateListener {
        val value = it.animatedValue as Float
        val alpha = (Color.alpha(from) - value * (Color.alpha(from) - Color.alpha(to))).toInt()
        val red = (Color.red(from) - value * (Color.red(from) - Color.red(to))).toInt()
        val green = (Color.green(from) - value * (Color.green(from) - Color.green(to))).toInt()
        val blue = (Color.blue(from) - value * (Color.blue(from) - Color.blue(to))).toInt()
        action(Color.argb(alpha, red, green, blue))
    }
    return animator
}
