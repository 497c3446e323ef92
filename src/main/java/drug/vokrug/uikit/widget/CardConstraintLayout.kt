/*
 * Reads the card corner radius, elevation and shadow color from XML attributes and builds one
 * CardFeature from them. That feature is installed as both the draw and the measure feature of the
 * layout. Defaults are px(context, 4) for the radius, px(context, 1) for the elevation and black
 * for the shadow.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import drug.vokrug.dpF
import drug.vokrug.px
import drug.vokrug.uikit.R

class CardConstraintLayout : FeaturedConstraintLayout {

    constructor(context: Context) : super(context) {
        create(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        create(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        create(attrs)
    }

    private fun create(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardConstraintLayout)

        val cornerRadius = typedArray.getDimensionPixelSize(R.styleable.CardConstraintLayout_cardCornerRadius, px(context, 4)).toFloat()
        val elevationPx = typedArray.getDimensionPixelSize(R.styleable.CardConstraintLayout_cardElevation, px(context, 1)).toFloat()
        // The elevation is passed on both as pixels and as its dpF value, because the shadow
        // opacity is computed per dp.
        val elevationDp = context.dpF(elevationPx)
        val shadowColor = typedArray.getColor(R.styleable.CardConstraintLayout_cardShadowColor, Color.BLACK)

        typedArray.recycle()

        val feature = CardFeature(cornerRadius, elevationPx, elevationDp, shadowColor)
        // One object serves both roles, so the padding reserved at measure time and the shadow
        // drawn come from the same parameters.
        setDrawFeature(feature)
        setMeasureFeature(feature)
    }
}
