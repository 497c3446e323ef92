/*
 * Copies a RectF into a Rect by truncating each coordinate to an int, and runs drawing code
 * between a canvas save and the restore to that save count.
 */
package drug.vokrug

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF

fun Rect.set(rectF: RectF) {
    set(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt())
}

inline fun Canvas.withSave(action: Canvas.() -> Unit) {
    val saveCount = save()
    action(this)
    restoreToCount(saveCount)
}
