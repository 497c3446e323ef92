/*
 * Routes a Drawable's callbacks back to its DrawablePainter. Invalidation bumps the painter's
 * counter and refreshes its size, and scheduling goes through the lazily created main-thread
 * handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt

import coroutines.internal.LazyValue2

class PainterCallback(@JvmField val painter: DrawablePainter) : Drawable.Callback {
  override fun invalidateDrawable(d: Drawable) {
    painter.alpha.value = (painter.alpha.value as Number).toInt() + 1
    val drawable = painter.drawable
    // Size is recomputed on every invalidation because the drawable's intrinsic size may have
    // changed.
    painter.size.value = Size(
      if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
        SizeKt.a(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
      else Size.d
    )
  }

  override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
    val handler = (MainHandlerHolder.mainHandler as LazyValue2).value as Handler
    // when is a time on the uptime clock, the base that postAtTime expects.
    handler.postAtTime(what, `when`)
  }

  override fun unscheduleDrawable(d: Drawable, what: Runnable) {
    val handler = (MainHandlerHolder.mainHandler as LazyValue2).value as Handler
    handler.removeCallbacks(what)
  }
}
