/*
 * Hooks a view calls after measuring and around drawing. The software-layer flag stays false
 * unless a feature overrides it.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.view.View

interface IDrawFeature : IFeature {

    fun afterMeasure(measuredWidth: Int, measuredHeight: Int)

    fun beforeDraw(view: View, canvas: Canvas)

    fun afterDraw(view: View, canvas: Canvas)

    fun useSoftwareLayer(): Boolean = false
}
