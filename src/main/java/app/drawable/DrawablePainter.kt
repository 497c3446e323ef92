/*
 * Adapts an Android Drawable to a Compose Painter. The drawable is sized to and drawn into the
 * draw scope's canvas, and alpha, color filter and layout direction are pushed straight onto it.
 * Animation is started in a and stopped in d. Two snapshot states link the painter to
 * PainterCallback, which bumps a counter and refreshes the size whenever the drawable invalidates.
 * Reads of those states in i and h make Compose redraw and remeasure.
 */
package app.drawable


import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

class DrawablePainter(@JvmField val drawable: Drawable) : Painter(),
  RememberObserver {
  /**
   * Despite its name, this is an invalidation counter starting at 0, not an opacity.
   */
  @JvmField
  val alpha: ParcelableSnapshotMutableState = SnapshotStateKt.d(0)

  /**
   * Holds the intrinsic size when both dimensions are non-negative, otherwise Size.d. A drawable
   * reporting a width of -1 falls back even if its height is known.
   */
  @JvmField
  val size: ParcelableSnapshotMutableState = SnapshotStateKt.d(
    Size(
      if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
        SizeKt.a(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
      else Size.d
    )
  )

  @JvmField
  val callbackHolder =
    lazy {
      PainterCallback(
        this
      )
    }

  init {
    // Update the drawable's bounds to match the intrinsic size
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
      )
    }
  }

  override fun h(): Long = (size.value as Size).a

  override fun b(alpha: Float): Boolean {
    // Maps 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128. Out-of-range input such as 1.2
    // gives 306, which is clamped to 255.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun e(colorFilter: ColorFilter?): Boolean {
    // A null filter clears the drawable's filter.
    drawable.colorFilter = colorFilter?.a
    return true
  }

  override fun f(layoutDirection: LayoutDirection) {
    drawable.layoutDirection =
      when (layoutDirection) {
        LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
        LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
      }
  }

  override fun i(
    scope: DrawScope
  ) {
    val canvas: Canvas = scope.T().a()
    // Reading the counter ties this draw to drawable invalidations
    val level = (alpha.value as Number).toInt()
    // Bounds follow the scope's size, rounded, so 99.6 by 40.2 becomes 100 by 40. This overrides
    // the intrinsic bounds set in init.
    val width = Size.d(scope.i()).roundToInt()
    val height = Size.b(scope.i()).roundToInt()
    drawable.setBounds(0, 0, width, height)
    try {
      canvas.r()
      drawable.draw((canvas as AndroidCanvas).a)
    } finally {
      // n() runs in finally so it stays paired with r() even if draw throws.
      canvas.n()
    }
  }

  override fun d() {
    // Stop any animation and detach from the drawable
    if (drawable is Animatable) {
      drawable.stop()
    }
    drawable.setVisible(false, false)
    drawable.setCallback(null)
  }

  override fun c() {
    d()
  }

  /**
   * The callback is attached before start, so frames the animation schedules reach
   * PainterCallback's handler; d undoes these steps in reverse.
   */
  override fun a() {
    drawable.setCallback(callbackHolder.value as Drawable.Callback)
    drawable.setVisible(true, true)
    if (drawable is Animatable) {
      drawable.start()
    }
  }
}
