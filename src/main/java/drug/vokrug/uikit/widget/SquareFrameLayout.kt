/*
 * Forces a FrameLayout to measure as a square by passing one incoming measure spec for both axes.
 * The choice of spec comes from ignoredParam, which is read from XML in the two-argument
 * constructor or set in code before layout.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import drug.vokrug.uikit.R

/**
 * [FrameLayout] that measures itself as a square, using the dimension that is not ignored.
 */
open class SquareFrameLayout : FrameLayout {

    companion object {
        const val IGNORED_WIDTH = 1
        const val IGNORED_HEIGHT = 2
    }

    var ignoredParam = IGNORED_HEIGHT

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView)
        ignoredParam = typedArray.getInteger(R.styleable.SquareImageView_ignoredLayoutParam, IGNORED_HEIGHT)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any value other than IGNORED_HEIGHT makes the height spec win, not only IGNORED_WIDTH.
        val spec = if (ignoredParam == IGNORED_HEIGHT) {
            widthMeasureSpec
        } else {
            heightMeasureSpec
        }

        // Example: with IGNORED_HEIGHT and a width spec of EXACTLY 300px, the layout measures
        // 300x300 whatever height its parent offered.
        super.onMeasure(spec, spec)
    }


}
