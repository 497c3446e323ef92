package drug.vokrug.wish.presentation.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Отрисовываем фон и иконку на нем
 */
class WishCompositeDrawable(private val bgDrawable: Drawable, private val iconDrawable: Drawable) : Drawable() {

    /**
     * Offset applied to the canvas before drawing the icon, recomputed on each bounds change.
     */
    private var paddingLeft = 0
    private var paddingTop = 0

    override fun draw(canvas: Canvas?) {
        bgDrawable.draw(canvas)
        // The translate is undone after the icon, so the icon is drawn at its own origin shifted by the
        // padding; anything drawn on this canvas afterwards is not shifted.
        canvas?.save()
        canvas?.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        iconDrawable.draw(canvas)
        canvas?.restore()
    }

    override fun setAlpha(alpha: Int) {
        bgDrawable.alpha = alpha
        iconDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgDrawable.colorFilter = colorFilter
        iconDrawable.colorFilter = colorFilter
    }

    override fun getOpacity() = bgDrawable.opacity

    override fun onBoundsChange(bounds: Rect?) {
        bounds?.let {
            //fit background
            bgDrawable.bounds = it

            //fit icon
            val newIconW = (it.width() * 0.7).toInt()
            // Icon is square at 70% of the width and centred horizontally; e.g. width 100 gives
            // icon 70x70 and left padding 15.
            paddingLeft = (it.width() - newIconW) / 2
            // Top offset is 5% of the height, e.g. height 100 gives 5.
            paddingTop = it.height() / 20
            iconDrawable.bounds = Rect(0, 0, newIconW, newIconW)
        }
    }
}
