/*
 * Draws an outgoing drawable with an incoming one faded in over it, whose alpha rises linearly
 * across fadeDuration milliseconds. Until the fade starts, only the outgoing drawable is drawn;
 * the start comes after an optional main-thread delay or from fadeIn. Once progress reaches one,
 * only the incoming drawable is drawn. Each mid-fade draw calls invalidateSelf to request the next
 * frame.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class CrossFadeDrawable(
    private val outDrawable: Drawable?,
    private var inDrawable: Drawable?,
    private val fadeDuration: Long = 200,
    delay: Long = 0
) : MultiWrapperDrawable(*arrayOf(outDrawable, inDrawable)) {

    /**
     * Alpha last set from outside; the fade scales it by progress and puts it back after each
     * frame.
     */
    private var internalAlpha: Int = 0xFF
    private var startTimeMillis: Long? = null
    /**
     * When set, draw shows only this drawable and skips all timing logic.
     */
    private var simplePassDrawable: Drawable? = null

    init {
        internalAlpha = 0xFF

        // With no delay, the fade starts now; otherwise the outgoing drawable passes through, and
        // a delayed start is posted only if there is something to fade to.
        if (delay <= 0 && inDrawable != null) {
            startTimeMillis = SystemClock.uptimeMillis()
        } else {
            simplePassDrawable = outDrawable
            startTimeMillis = null

            if (inDrawable != null) {
                Handler(Looper.getMainLooper()).postDelayed({ startAnimation() }, delay)
            }
        }

        setInDrawableBounds()
    }

    private fun setInDrawableBounds() {
        inDrawable?.let { drawable ->
            drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
            drawable.invalidateSelf()
        }
    }

    private fun startAnimation() {
        startTimeMillis = SystemClock.uptimeMillis()
        simplePassDrawable = null
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        simplePassDrawable?.let {
            it.draw(canvas)
            return
        }

        // Nothing is drawn when there is neither a pass-through drawable nor a started fade.
        if (startTimeMillis == null) {
            return
        }

        val currentTimeMillis: Long = SystemClock.uptimeMillis() - startTimeMillis!!
        // Example: 50 ms elapsed with fadeDuration 200 gives progress 0.25, so with internalAlpha
        // 255 the incoming alpha is 63.
        val progress: Float = (currentTimeMillis.toFloat()) / fadeDuration

        if (progress >= 1f) {
            // When the fade finishes, the incoming drawable becomes pass-through, so later draws
            // skip the timing.
            simplePassDrawable = inDrawable
            simplePassDrawable?.draw(canvas)
        } else {
            outDrawable?.draw(canvas)
            inDrawable?.alpha = (internalAlpha * progress).toInt()
            inDrawable?.draw(canvas)
            inDrawable?.alpha = internalAlpha
            // Schedules further frames until progress reaches one.
            invalidateSelf()
        }
    }

    fun fadeIn(inDrawable: Drawable) {
        this.inDrawable = inDrawable
        updateWrapped(arrayOf(outDrawable, inDrawable))
        setInDrawableBounds()
        startAnimation()
    }

    /**
     * Shows the new drawable at once, with no fade.
     */
    fun fastSetIn(inDrawable: Drawable) {
        this.inDrawable = inDrawable
        simplePassDrawable = inDrawable
        updateWrapped(arrayOf(outDrawable, inDrawable))
        setInDrawableBounds()
        invalidateSelf()
    }

    override fun getIntrinsicHeight(): Int {
        // Size comes from the incoming drawable, else the outgoing one, else -1.
        return (inDrawable ?: if (outDrawable == null) return -1 else outDrawable).intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return (inDrawable ?: if (outDrawable == null) return -1 else outDrawable).intrinsicWidth
    }

    override fun hasContent(): Boolean = inDrawable != null

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        outDrawable?.bounds = bounds
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        internalAlpha = alpha
        super.setAlpha(alpha)
    }

    fun tryFindBitmap(): Bitmap? {
        return (inDrawable as? BitmapDrawable)?.bitmap
    }
}
