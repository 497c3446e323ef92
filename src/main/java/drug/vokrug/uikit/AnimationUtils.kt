package drug.vokrug.uikit

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator

object AnimationUtils {

    @JvmStatic
    fun executeBeforeDraw(target: View?, animation: Runnable) = executeBeforeDraw(target) { animation.run() }

    /**
     * Runs the action once before the next draw, then unregisters. Returning true lets that frame
     * draw.
     */
    fun executeBeforeDraw(target: View?, animation: () -> Unit) {
        addOnPreDrawListener(target, object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                animation()
                removeOnPreDrawListener(target, this)
                return true
            }
        })
    }

    /**
     * This listener stays registered and fires before every draw. Keep the returned listener so it
     * can be removed.
     */
    fun addOnPreDrawListener(target: View?, action: () -> Unit): ViewTreeObserver.OnPreDrawListener {
        val listener = ViewTreeObserver.OnPreDrawListener {
            action()
            true
        }
        addOnPreDrawListener(target, listener)
        return listener
    }

    @JvmStatic
    fun addOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        // A null view or a null observer makes this a silent no-op.
        target ?: return
        val vto = target.viewTreeObserver ?: return
        vto.addOnPreDrawListener(l)
    }

    @JvmStatic
    fun removeOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
        target ?: return
        val vto = target.viewTreeObserver ?: return
        vto.removeOnPreDrawListener(l)
    }

    @JvmStatic
    fun executeBeforeDraw2(target: View?, animation: Runnable) = executeBeforeDraw(target) { animation.run() }

    @JvmStatic
    fun removeOnGlobalLayoutListener(target: View?, l: ViewTreeObserver.OnGlobalLayoutListener) {
        target ?: return
        val vto = target.viewTreeObserver ?: return
        vto.removeOnGlobalLayoutListener(l)
    }

    @JvmStatic
    fun addOnGlobalLayoutListener(target: View?, l: ViewTreeObserver.OnGlobalLayoutListener) {
        target ?: return
        val vto = target.viewTreeObserver ?: return
        vto.addOnGlobalLayoutListener(l)
    }

    @JvmStatic
    @JvmOverloads
    fun animateViewVisibility(view: View,
                              visibility: Int, // gone or visible
                              maxAlpha: Float = 1f,
                              duration: Long = 300L,
                              endAction: () -> Unit = {}) {
        val listener = com.google.android.material.tabs.f(view, visibility)
        val fromAlpha = if (visibility == View.VISIBLE) {
            0f
        } else {
            maxAlpha
        }
        val toAlpha = if (visibility == View.VISIBLE) {
            maxAlpha
        } else {
            0f
        }
        // The view is made visible and set to the start alpha first, so a fade-in starts from
        // transparent.
        view.visibility = View.VISIBLE
        view.alpha = fromAlpha

        view.animate()
                .setDuration(duration)
                .alpha(toAlpha)
                .setListener(listener)
                .withEndAction { endAction() }
                .start()
    }

    enum class Direction {
        LEFT, RIGHT, UP, DOWN
    }

    @JvmStatic
    fun slideAndFadeIn(view: View, direction: Direction) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        when (direction) {
            Direction.UP -> view.animate().translationY(0f)
            Direction.DOWN -> view.animate().translationY(0f)
            Direction.LEFT -> view.animate().translationX(0f)
            Direction.RIGHT -> view.animate().translationX(0f)
        }.alpha(1f)
                .setListener(null)
                .start()
    }

    @JvmStatic
    fun slideAndFadeOut(view: View, direction: Direction, endAction: () -> Unit = {}) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        when (direction) {
            Direction.UP -> view.animate().translationY(-view.height.toFloat())
            Direction.LEFT -> view.animate().translationX(-view.width.toFloat())
            Direction.RIGHT -> view.animate().translationX(view.width.toFloat())
            Direction.DOWN -> view.animate().translationY(view.height.toFloat())
        }.alpha(0f)
                .setListener(null)
                .withEndAction { endAction() }
                .start()
    }

    /**
     * The scale rises to 1.3 over a third of the duration, then bounces back to 1 over five
     * sixths. The total is 7/6 of the duration: 600 gives 700 ms.
     */
    @JvmStatic
    fun bounce(view: View, startValue : Float, duration: Long) {
        val updateListener = { valueAnimator: ValueAnimator ->
            scaleView(valueAnimator.animatedValue as Float, view)
        }
        val firstAnimator = ValueAnimator()
        firstAnimator.duration = duration / 3
        firstAnimator.interpolator = AccelerateInterpolator()
        firstAnimator.setFloatValues(startValue, 1.3f)
        firstAnimator.addUpdateListener(updateListener)

        val secondAnimator = ValueAnimator()
        secondAnimator.interpolator = BounceInterpolator()
        secondAnimator.duration = duration * 5 / 6
        secondAnimator.setFloatValues(1.3f, 1f)
        secondAnimator.addUpdateListener(updateListener)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(firstAnimator, secondAnimator)
        animatorSet.start()
    }

    private fun scaleView(value: Float, view: View?) {
        view?.scaleX = value
        view?.scaleY = value
    }
}
