/*
 * ViewPager whose size comes from one kept side and an aspect ratio, both read from XML
 * attributes. If no attributes are given, it keeps the width and uses ratio 1. The ignored side is
 * computed from the kept side, and both sides are passed as EXACTLY specs before the pager
 * measures its pages. An unknown attribute value falls back to the incoming specs.
 */
package drug.vokrug.uikit.hacks

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class SquareViewPager : ViewPager {

	private var ignoredLayoutParam = PARAMS_DEFAULT_IGNORED_PARAM
	private var ratio: Float = PARAMS_DEFAULT_RATIO

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		if (attrs != null) {
			val ta = context.obtainStyledAttributes(attrs, drug.vokrug.uikit.R.styleable.SquareViewPager)
			ignoredLayoutParam = ta.getInteger(drug.vokrug.uikit.R.styleable.SquareViewPager_ignoredParam, IGNORED_HEIGHT)
			ratio = ta.getFloat(drug.vokrug.uikit.R.styleable.SquareViewPager_ratio, PARAMS_DEFAULT_RATIO)
			ta.recycle()
		} else {
			ignoredLayoutParam = IGNORED_HEIGHT
			ratio = PARAMS_DEFAULT_RATIO
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = View.MeasureSpec.getSize(widthMeasureSpec)
		val height = View.MeasureSpec.getSize(heightMeasureSpec)
		// Ratio is width over height. For example, ignoring height with width 300 and ratio 1.5
		// gives height 200, and ignoring width with height 200 gives width 300.
		when (ignoredLayoutParam) {
			IGNORED_WIDTH -> super.onMeasure(
					View.MeasureSpec.makeMeasureSpec((height * ratio).toInt(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
			)
			IGNORED_HEIGHT -> super.onMeasure(
					View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec((width / ratio).toInt(), View.MeasureSpec.EXACTLY)
			)
			else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		}

	}

	/**
	 * The new ratio is used only on the next measure pass, because no relayout is requested here.
	 */
	fun setRatio(ratio: Float) {
		this.ratio = ratio
	}

	companion object {
		private const val IGNORED_WIDTH = 1
		private const val IGNORED_HEIGHT = 2
		private const val PARAMS_DEFAULT_IGNORED_PARAM = IGNORED_HEIGHT
		private const val PARAMS_DEFAULT_RATIO = 1f
	}

}
