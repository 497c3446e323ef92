/*
 * A TabLayout that gives each tab an equal share of the width it is offered before measuring it
 * normally.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout

@StabilityInferred(parameters = 1)
class FlexibleTabLayout: TabLayout {

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    // stretches every tab to an equal share of the available width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is taken to be the strip that holds the tab views.
        val mainLayout = this.getChildAt(0) as ViewGroup
        // With no tabs there is nothing to share out, so the default measuring is used.
        if (mainLayout.childCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division drops the remainder: a width of 1000 across 3 tabs gives each tab 333.
        val cellWidth = width / mainLayout.childCount

        for(i in 0 until mainLayout.childCount) {
            val child = mainLayout.getChildAt(i)
            // This is only a minimum, so a tab whose content is wider can still grow beyond its
            // share.
            child.minimumWidth = cellWidth
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
