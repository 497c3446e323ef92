/*
 * Draws one wish as a square tile: a fixed-size background image with a smaller icon centred on
 * top, inside a wrap-content RelativeLayout with an end margin. Callers create it with a click
 * callback, then call init to bind a wish or null. A tap passes whatever was last bound, so an
 * empty tile sends null to the callback.
 */
package drug.vokrug.wish.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.wish.R
import drug.vokrug.wish.data.entity.Wish

@SuppressLint("ViewConstructor")
class WishSquareIconView(context: Context, private val clickAction: (wish: Wish?) -> Unit) : RelativeLayout(context) {

    private val bgImage = ImageView(context)
    private val iconImage = ImageView(context)

    private var wish: Wish? = null

    init {
        val rlParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelOffset(R.dimen.wish_square_icon_margin_end)
        // marginEnd exists only from API 17; older versions fall back to a right margin, which
        // matches the end side in left-to-right layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rlParams.marginEnd = margin
        } else {
            rlParams.setMargins(ZERO, ZERO, margin, ZERO)
        }
        layoutParams = rlParams

        val bgSize = resources.getDimensionPixelOffset(R.dimen.wish_square_icon_bg_width)
        val rlBgParams = RelativeLayout.LayoutParams(bgSize, bgSize)
        rlBgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        bgImage.layoutParams = rlBgParams
        addView(bgImage)

        val iconSize = resources.getDimensionPixelOffset(R.dimen.wish_square_icon_icon_width)
        val rlIconParams = RelativeLayout.LayoutParams(iconSize, iconSize)
        rlIconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        iconImage.layoutParams = rlIconParams
        // Added after the background, so it is drawn over it.
        addView(iconImage)

        setOnClickListener {
            clickAction(wish)
        }
    }

    fun init(wish: Wish?) {
        val context
                = getContext()
        this.wish = wish
        if (wish != null) {
            bgImage.setImageResource(R.drawable.ic_round_rect)
            iconImage.showServerImage(ImageType.WISH.getRef(wish.wishTypeId), ShapeProvider.ORIGINAL)
        } else {
            // An empty slot shows a placeholder background and hides the icon completely.
            bgImage.setImageResource(R.drawable.ic_empty_wish)
            iconImage.visibility = GONE
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
