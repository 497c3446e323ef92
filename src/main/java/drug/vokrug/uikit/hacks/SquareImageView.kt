/*
 * Image view that is forced square after the normal measurement. The ignoredLayoutParam attribute
 * picks which measured side is discarded. It defaults to width, in which case the measured height
 * is copied onto the width.
 */
package drug.vokrug.uikit.hacks

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.uikit.R

open class SquareImageView : AppCompatImageView {

	companion object {
		const val IGNORED_WIDTH = 1
		const val IGNORED_HEIGHT = 2
	}

	var ignoredParam = IGNORED_WIDTH

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		val ta = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView)
		ignoredParam = ta.getInteger(R.styleable.SquareImageView_ignoredLayoutParam, IGNORED_WIDTH)
		ta.recycle()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Any other value keeps the size that super measured.
		when (ignoredParam) {
			IGNORED_WIDTH -> setMeasuredDimension(measuredHeight, measuredHeight)
			IGNORED_HEIGHT -> setMeasuredDimension(measuredWidth, measuredWidth)
		}
	}

}
