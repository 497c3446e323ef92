/*
 * Collects view animation helpers: pre-draw and global-layout hooks on the view tree observer,
 * fades, slides, scale bounces, staggered list fade-ins and a scrolling text marquee. Most helpers
 * first set the view's starting alpha, scale or translation synchronously and make it visible,
 * then start a ViewPropertyAnimator or a view animation. The final visibility and the caller's
 * callback are applied from that animation's end action or listener. The extension functions below
 * the object offer the same kinds of effects with combined alpha, scale and translation.
 */
package drug.vokrug.uikit

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.utils.emptyness.OptionalAnimatorListener

object AnimationUtils {

    /**
     * Java-friendly overload that wraps the Runnable in a lambda and delegates to the lambda form.
     */
    @JvmStatic
    fun executeBeforeDraw(target: View?, animation: Runnable) = executeBeforeDraw(target) { animation.run() }

    /**
     * Runs the animation once, at the next pre-draw pass, when layout is done and sizes are known.
     * The listener then removes itself so later frames do not rerun it, and returning true lets
     * that frame draw. If the target or its observer is null, nothing is registered and the
     * animation never runs.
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
     * Unlike executeBeforeDraw, this listener stays registered and runs the action before every
     * frame; the caller must keep the returned listener and pass it to removeOnPreDrawListener to
     * stop it.
     */
    fun addOnPreDrawListener(target: View?, action: () -> Unit): ViewTreeObserver.OnPreDrawListener {
        val listener = ViewTreeObserver.OnPreDrawListener {
            action()
            true
        }
        addOnPreDrawListener(target, listener)
        return listener
    }

    /**
     * Null target or observer makes this a no-op.
     */
    @JvmStatic
    fun addOnPreDrawListener(target: View?, l: ViewTreeObserver.OnPreDrawListener) {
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

    /**
     * Behaves exactly like the Runnable overload of executeBeforeDraw.
     */
    @JvmStatic
    fun executeBeforeDraw2(target: View?, animation: Runnable) = executeBeforeDraw(target) { animation.run() }

    /**
     * Null-tolerant wrappers over the observer's global layout listener methods, handled like the
     * pre-draw helpers.
     */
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

    /**
     * Fades between 0 and maxAlpha. The view is forced visible first so the fade can be seen, and
     * the requested visibility is applied only when the fade ends. E.g. GONE with maxAlpha 0.8:
     * alpha jumps to 0.8, animates to 0, then the view becomes GONE.
     */
    @JvmStatic
    @JvmOverloads
    fun animateViewVisibility(view: View,
                              visibility: Int, // gone or visible
                              maxAlpha: Float = 1f,
                              duration: Long = 300L,
                              endAction: () -> Unit = {}) {
        // onAnimationEnd is also delivered after a cancel, so the requested visibility is applied
        // either way.
        val listener = object : OptionalAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = visibility
            }
        }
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
        // A GONE or INVISIBLE view would not draw the fade-in, so it is made visible before
        // animating.
        view.visibility = View.VISIBLE
        view.alpha = fromAlpha

        // setListener replaces any listener left on this view's animator; the withEndAction
        // callback runs only if the fade ends normally, not on cancel.
        view.animate()
                .setDuration(duration)
                .alpha(toAlpha)
                .setListener(listener)
                .withEndAction { endAction() }
                .start()
    }

    /**
     * The same animation called on the view itself: [alpha] is the alpha the view shows at when
     * visible, so a fade-out starts from it.
     */
    @JvmName("animateViewVisibilityOf")
    fun View.animateViewVisibility(visibility: Int,
                                   alpha: Float = 1f,
                                   duration: Long = 300L,
                                   endAction: () -> Unit = {}) =
        animateViewVisibility(this, visibility, alpha, duration, endAction)

    /**
     * Picks the axis for both slide helpers; slideAndFadeOut also uses it for the sign of the
     * offset.
     */
    enum class Direction {
        LEFT, RIGHT, UP, DOWN
    }

    /**
     * Returns the view to zero translation on the chosen axis and to full alpha, undoing an offset
     * such as one left by slideAndFadeOut. UP and DOWN both animate Y, LEFT and RIGHT both animate
     * X. Clearing the listener stops a listener from an earlier animation on this view from
     * firing.
     */
    @JvmStatic
    fun slideAndFadeIn(view: View, direction: Direction) {
        // A hardware layer lets alpha and translation change without redrawing the view's content
        // on each frame.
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

    /**
     * Moves the view by its full width or height in the given direction while fading to 0; e.g.
     * LEFT on a 200 px wide view ends at translationX -200. Size is read at call time, so a view
     * not yet laid out (size 0) only fades. Visibility is left unchanged, and endAction runs only
     * if the animation ends normally.
     */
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

    /** [slideAndFadeIn] called on the view itself. */
    @JvmName("slideAndFadeInOf")
    fun View.slideAndFadeIn(direction: Direction) = slideAndFadeIn(this, direction)

    /** [slideAndFadeOut] called on the view itself. */
    @JvmName("slideAndFadeOutOf")
    fun View.slideAndFadeOut(direction: Direction, endAction: () -> Unit = {}) =
        slideAndFadeOut(this, direction, endAction)

    /**
     * Scales the view from startValue up to 1.3 with acceleration, then bounces down to 1. Both
     * animators share one listener that writes the animated value to scaleX and scaleY. The phases
     * take duration/3 and duration*5/6 in integer math, so the whole bounce runs longer than
     * duration: for 600 ms it is 200 + 500 = 700 ms.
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

    /**
     * A null view is skipped by the safe calls.
     */
    private fun scaleView(value: Float, view: View?) {
        view?.scaleX = value
        view?.scaleY = value
    }
}

/**
 * Поочерёдное проявление дочерних вьюх списка
 */
fun RecyclerView.fallDownAnimate(startDelay: Int) {
    // Waits for the next pre-draw so the children currently laid out exist. The listener removes
    // itself first, so the stagger runs only once.
    val obs = this.viewTreeObserver
    obs.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            this@fallDownAnimate.viewTreeObserver.removeOnPreDrawListener(this)
            val count = this@fallDownAnimate.getChildCount()
            // Each attached child starts transparent and fades in over 200 ms, delayed by its
            // index times startDelay: with 50, child 3 starts at 150 ms. Children added later are
            // not animated.
            for (i in 0 until count) {
                val v = this@fallDownAnimate.getChildAt(i)
                v.setAlpha(0.0f)
                v.animate().alpha(1.0f)
                    .setDuration(200)
                    .setStartDelay(i * startDelay.toLong())
            }
            return true
        }
    })
}

/**
 * Builds, without starting, an animator that scrolls from 0 by the amount the measured text is
 * wider than the parent, plus twice each horizontal padding. E.g. text 500 px, parent 300 px,
 * paddings 10: scrollX goes from 0 to 240. The parent must be a ViewGroup, or the cast throws.
 */
fun TextView.getScrollingTextObjectAnimator(duration: Long): ObjectAnimator {
    val rect: Rect = Rect()
    this.paint.getTextBounds(this.text.toString(), 0, this.text.length, rect)
    val parent = this.parent
    val parentWidth = (parent as ViewGroup).width

    return ObjectAnimator
        .ofInt(this, "scrollX", 0, (rect.right - parentWidth) + (2 * this.paddingLeft) + (2 * this.paddingRight))
        .setDuration(duration)
}

/**
 * Animated vector drawables are treated as supported from API 23.
 */
fun hasSupportAnimatedVectorDrawable(): Boolean = Build.VERSION.SDK_INT >= 23

/**
 * Анимация "бегущей" строки чуть серьезнее чем Marquee.
 *
 * [duration] время всей анимации
 * [needRepeat] вести маркер обратно
 */
fun TextView.scrollToLeftIfNeed(
    duration: Long,
    needRepeat: Boolean = false,
    objectAnimator: ObjectAnimator? = null,
    startDelay: Long = 0L
) {
    // Text bounds are measured the same way as in getScrollingTextObjectAnimator.
    val rect: Rect = Rect()
    this.paint.getTextBounds(this.text.toString(), 0, this.text.length, rect)
    val parent = this.parent
    val parentWidth = (parent as ViewGroup).width
    // Scrolls only when the text plus twice the left padding is wider than the parent. A zero
    // parent width means the parent is not laid out yet, so there is no scroll. E.g. text 320,
    // padding 8, parent 300: 336 > 300, so it scrolls.
    val isNeedScroll = (rect.right + (2 * this.paddingLeft) > parentWidth && parentWidth != 0)

    // A passed animator is reused, so a caller can keep one instance across calls; otherwise a new
    // one is built with the given duration.
    val animator = objectAnimator ?: this.getScrollingTextObjectAnimator(duration)

    animator.interpolator = LinearInterpolator()
    // With needRepeat the scroll runs back and forth forever; this function stops it only through
    // the cancel branch below.
    if (needRepeat) {
        animator.repeatCount = Animation.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
    }

    // When the text fits, cancelling stops a reused animator that may still be running from an
    // earlier call.
    if (isNeedScroll) {
        animator.startDelay = startDelay
        animator.start()
    } else animator.cancel()
}

/** Helper  для анимации вьюхи, которая уезжает / приезжает в заданном направлении. */
fun View.slide(direction: SlideDirection, type: SlideType, duration: Long = 300L, fromXType:Int = Animation.RELATIVE_TO_SELF, fromYType:Int = Animation.RELATIVE_TO_SELF, fillAfter:Boolean = true) {
    var fromXDelta = 0f
    var toXDelta = 0f
    var fromYDelta = 0f
    var toYDelta = 0f
    // For UP, DOWN, LEFT and RIGHT, the distance is the view's own size plus its offset from the
    // window edge, measured in pixels. E.g. UP with HIDE on a view 100 px tall at window y 400
    // ends at -500. The TOP_IN and TOP_OUT values are small fractions instead. All deltas are read
    // according to fromXType and fromYType.
    val location = IntArray(2)
    this.getLocationInWindow(location)
    when (direction) {
        SlideDirection.UP -> {
            fromXDelta = 0f
            toXDelta = 0f
            // HIDE moves from the current place outward; SHOW comes in from the mirrored distance
            // back to the current place.
            if (type == SlideType.HIDE) {
                fromYDelta = 0f
                toYDelta = (-1*(this.height + location[1])).toFloat()
            }
            else {
                fromYDelta = (this.height + location[1]).toFloat()
                toYDelta = 0f
            }
        }
        SlideDirection.DOWN -> {
            fromXDelta = 0f
            toXDelta = 0f
            if (type == SlideType.HIDE) {
                fromYDelta = 0f
                toYDelta = (this.height + location[1]).toFloat()
            }
            else {
                fromYDelta = (-1*(this.height + location[1])).toFloat()
                toYDelta = 0f
            }
        }
        SlideDirection.RIGHT -> {
            fromYDelta = 0f
            toYDelta = 0f
            if (type == SlideType.HIDE) {
                fromXDelta = 0f
                toXDelta = (this.width + location[0]).toFloat()
            }
            else {
                fromXDelta = (-1*(this.width + location[0])).toFloat()
                toXDelta = 0f
            }
        }
        SlideDirection.LEFT -> {
            fromYDelta = 0f
            toYDelta = 0f
            if (type == SlideType.HIDE) {
                fromXDelta = 0f
                toXDelta = (-1*(this.width + location[0])).toFloat()
            }
            else {
                fromXDelta = (this.width + location[0]).toFloat()
                toXDelta = 0f
            }
        }
        // TOP_IN and TOP_OUT ignore type. TOP_IN goes from -1.0 to 0.2 on Y, and TOP_OUT from 0.2
        // to -1.3.
        SlideDirection.TOP_IN -> {
            fromYDelta = -1.0f
            toYDelta = 0.2f
            fromXDelta = 0f
            toXDelta = 0f
        }
        SlideDirection.TOP_OUT -> {
            fromYDelta = 0.2f
            toYDelta = -1.3f
            fromXDelta = 0f
            toXDelta = 0f
        }
    }
    // The arguments go X type, from X, X type, to X, then the same for Y; each from type is reused
    // as the matching to type.
    val animation = TranslateAnimation(
        fromXType, fromXDelta, fromXType,
        toXDelta, fromYType, fromYDelta, fromYType, toYDelta
    )
    animation.duration = duration
    // fillAfter keeps the final offset drawn after the animation ends; a view animation moves only
    // the drawing, not the layout position or touch area.
    animation.fillAfter = fillAfter
    // Made visible first so SHOW can be seen on a hidden view.
    this.visibility = View.VISIBLE
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {
        }
        // Only HIDE changes visibility at the end; INVISIBLE keeps the view's space in layout.
        override fun onAnimationEnd(finished: Animation?){
            if (type == SlideType.HIDE){
                this@slide.visibility = View.INVISIBLE
            }
        }
    })

    this.startAnimation(animation)
}

fun View.visibleFadeAnimate(
    visibility: Int,
    maxAlpha: Float = 1.0f,
    duration: Long = 300L
) {
    // VISIBLE fades from 0 to maxAlpha, and any other value fades from maxAlpha to 0. The
    // requested visibility is never applied, so after a fade-out the view stays VISIBLE at alpha 0
    // and keeps its layout space.
    val alpha = if (visibility == View.VISIBLE) 0.0f else maxAlpha
    val newAlpha = if (visibility == View.VISIBLE) maxAlpha else 0f
    this.visibility = View.VISIBLE
    this.alpha = alpha
    this.animate().setDuration(duration)
        .alpha(newAlpha)
        .start()
}

/**
 * Fades a group in from transparent to opaque. The animator is configured without start(), and a
 * ViewPropertyAnimator starts pending animations by itself on the next frame.
 */
fun ViewGroup.visibleFadeInAnimate(
    duration: Long = 300L
) {
    this.visibility = View.VISIBLE
    this.alpha = 0f
    this.animate().alpha(1f).setDuration(duration)
}

/**
 * Two-step scale: the first step goes to bounceRation over scaleDuration, and its end action then
 * settles to the final scale over debounceDuration. For VISIBLE the scale goes 0, 1.2, 1;
 * otherwise it goes 1, 1.2, 0 and the view is left VISIBLE. Alpha ends at 1 in every case.
 * endAction fires when the first step ends normally, before the settle step starts.
 */
fun View.visibleScaleAndBounceAnimate(
    visibility: Int = View.VISIBLE,
    bounceRation: Float = 1.2f,
    debounceDuration: Long = 250L,
    interpolator: TimeInterpolator = DecelerateInterpolator(),
    scaleDuration: Long = 300L,
    endAction: () -> Unit = {}
) {
    val alpha = if (visibility == View.VISIBLE) 0f else 1.0f
    val scale = if (visibility == View.VISIBLE) 0f else 1.0f
    val newScale = if (visibility == View.VISIBLE) 1.0f else 0f

    this.alpha = 1f
    this.scaleX = scale
    this.scaleY = alpha
    this.visibility = View.VISIBLE
    this.animate().alpha(1f).scaleX(bounceRation).scaleY(bounceRation)
        .setDuration(scaleDuration)
        .setInterpolator(interpolator)
        .withEndAction {
            endAction()
            this.animate().scaleX(newScale).scaleY(newScale)
                .setDuration(debounceDuration)
                .setInterpolator(interpolator)
                .start()
        }
        .start()
}

/**
 * Для каких-то элементов удобнее использовать по стандарту обычное исчезновение и масштабирование.
 */
fun View.visibleScaleAndFadeAnimate(
    visibility: Int,
    maxAlpha: Float = 1.0f,
    maxScale: Float = 1.0f,
    duration: Long = 300L,
    pivotX: Float? = null,
    pivotY: Float? = null,
    endAction: () -> Unit = {}
) {
    // Pivots are set only when given; otherwise the view's current pivot stays, and by default
    // that is its center.
    pivotX?.let {
        this.pivotX = pivotX
    }
    pivotY?.let {
        this.pivotY = pivotY
    }

    // VISIBLE animates alpha from 0 to maxAlpha and scale from 0 to maxScale; any other value runs
    // the reverse.
    val alpha = if (visibility == View.VISIBLE) 0.0f else maxAlpha
    val newAlpha = if (visibility == View.VISIBLE) maxAlpha else 0.0f
    val scale = if (visibility == View.VISIBLE) 0.0f else maxScale
    val newScale = if (visibility == View.VISIBLE) maxScale else 0.0f

    this.alpha = alpha
    this.scaleX = scale
    this.scaleY = scale
    this.visibility = View.VISIBLE
    this.animate().setDuration(duration)
        .alpha(newAlpha)
        .scaleX(newScale)
        .scaleY(newScale)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            // The requested visibility is applied only at a normal end, so GONE then removes the
            // shrunk view from layout. Both this and endAction are skipped if the animation is
            // canceled.
            this.visibility = visibility
            endAction()
        }
        .start()

}

/**
 * Типовой эффект появления- исчезновения вье (кнопки)
 *       visibleScaleAnimate(View.VISIBLE, 1f, 300L, it.x, it.y)
 */
fun View.visibleScaleAnimate(
    visibility: Int,
    maxScale: Float = 1.0f,
    duration: Long = 300L,
    pivotX: Float? = null,
    pivotY: Float? = null,
    endAction: () -> Unit = {}
) {
    // Pivots are applied the same way as in visibleScaleAndFadeAnimate.
    pivotX?.let {
        this.pivotX = pivotX
    }
    pivotY?.let {
        this.pivotY = pivotY
    }

    // Same scaling as visibleScaleAndFadeAnimate, but alpha is left untouched; e.g. VISIBLE with
    // maxScale 1.2 grows from 0 to 1.2.
    val scale = if (visibility == View.VISIBLE) 0.0f else maxScale
    val newScale = if (visibility == View.VISIBLE) maxScale else 0.0f

    this.scaleX = scale
    this.scaleY = scale
    this.visibility = View.VISIBLE
    this.animate().setDuration(duration)
        .scaleX(newScale)
        .scaleY(newScale)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            // Applied only after a normal end; a canceled hide leaves the view VISIBLE at a
            // partial scale.
            this.visibility = visibility
            endAction()
        }
        .start()
}
