package drug.vokrug.wish.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Drawing helpers for the wish map: renders a drawable into a bitmap of a given size, as map
 * markers need.
 */
object WishGraphicUtils {

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // createBitmap throws when width or height is zero or less.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The drawable is stretched to fill the whole bitmap, e.g. 48×64 draws into 48×64 pixels.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
