/*
 * A ConstraintLayout whose drawing, layout bounds and padding can be changed by plug-in feature
 * objects. The draw feature's hooks run before and after the normal draw, and the feature is also
 * told the final measured size. The layout feature may replace each edge passed to the normal
 * layout. The measure feature only adds its padding once, when it is set.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 0)
open class FeaturedConstraintLayout : ConstraintLayout {
    private var drawFeature : IDrawFeature? = null
    private var measureFeature : IMeasureFeature? = null
    private var layoutFeature : ILayoutFeature? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun draw(canvas: Canvas) {
        // Runs before children and background are drawn, so a feature can set up the canvas or
        // draw underneath.
        drawFeature?.beforeDraw(this, canvas)
        super.draw(canvas)
        drawFeature?.afterDraw(this, canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each edge falls back to the given value when no layout feature is set.
        val left = layoutFeature?.changeDefaultLeftOnLayout(this, changed, l) ?: l
        val top = layoutFeature?.changeDefaultTopOnLayout(this, changed, t) ?: t
        val right = layoutFeature?.changeDefaultRightOnLayout(this, changed, r) ?: r
        val bottom = layoutFeature?.changeDefaultBottomOnLayout(this, changed, b) ?: b
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width is forced to the spec size: AT_MOST 300 with content 200 gives 300, and EXACTLY
        // 300 with content 320 gives 300.
        if (specMode == MeasureSpec.AT_MOST || (specMode == MeasureSpec.EXACTLY && measuredWidth > specSize)) {
            setMeasuredDimension(specSize, measuredHeight)
        }
        // Called last, so the feature sees the width after the adjustment above.
        drawFeature?.afterMeasure(measuredWidth, measuredHeight)
    }

    fun setDrawFeature(feature: IDrawFeature) {
        this.drawFeature = feature
        // Some features need a software layer, for example when a drawing operation is not
        // hardware accelerated.
        if (feature.useSoftwareLayer()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Without this, a ViewGroup with no background skips draw, and the hooks would never run.
        setWillNotDraw(false)
    }

    fun setLayoutFeature(feature: ILayoutFeature) {
        this.layoutFeature = feature
    }

    fun setMeasureFeature(feature: IMeasureFeature) {
        this.measureFeature = feature
        // Each call adds to the current padding, so calling it twice adds the feature's padding
        // twice.
        setPadding(paddingLeft + feature.leftPadding, paddingTop + feature.topPadding,
            paddingRight + feature.rightPadding, paddingBottom + feature.bottomPadding)
    }

    override fun isOpaque(): Boolean {
        return false
    }

}
