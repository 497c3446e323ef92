/*
 * Combines several nullable drawables into one that paints them in list order on the same canvas,
 * so later entries draw over earlier ones. Alpha and color filter changes are passed to each
 * child, and then the wrapper invalidates itself. The wrapper sets itself as each child's callback
 * and passes their invalidate and schedule requests on to its own callback, naming itself as the
 * source. updateWrapped swaps in new children and registers the callback on them again.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

open class MultiWrapperDrawable(vararg array: Drawable?) : Drawable(), Drawable.Callback, IHasContent {
    private val wrapped: MutableList<Drawable?> = array.toMutableList()

    init {
        setCallbacks()
    }

    private fun setCallbacks() {
        wrapped.forEach { it?.callback = this }
    }

    override fun setAlpha(alpha: Int) {
        wrapped.forEach { it?.alpha = alpha }
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        wrapped.forEach { it?.colorFilter = cf }
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Picks the child with the smallest opacity value, with a null child counting as -1; an
        // empty list also reports -1.
        return wrapped.minByOrNull { it?.opacity ?: -1 }?.opacity ?: -1
    }

    override fun draw(canvas: Canvas) {
        wrapped.forEach { it?.draw(canvas) }
    }

    override fun getIntrinsicWidth(): Int {
        // Reports the widest child's width, with null children counting as -1, so an empty list or
        // all-null list gives -1.
        return wrapped.maxByOrNull { it?.intrinsicWidth ?: -1 }?.intrinsicWidth ?: -1
    }

    override fun getIntrinsicHeight(): Int {
        return wrapped.maxByOrNull { it?.intrinsicHeight ?: -1 }?.intrinsicHeight ?: -1
    }

    fun updateWrapped(array: Array<Drawable?>) {
        wrapped.clear()
        wrapped.addAll(array)
        setCallbacks()
    }

    override fun invalidateDrawable(who: Drawable) {
        this.callback?.invalidateDrawable(this)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        this.callback?.scheduleDrawable(this, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        this.callback?.unscheduleDrawable(this, what)
    }

    override fun hasContent(): Boolean {
        return wrapped.any { it != null }
    }
}
