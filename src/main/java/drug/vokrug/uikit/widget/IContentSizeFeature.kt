/*
 * Feature that fills a caller's rect with the content area for a measured size.
 */
package drug.vokrug.uikit.widget

import android.graphics.RectF

interface IContentSizeFeature : IFeature {

    fun setContentRect(rect: RectF, measuredWidth: Int, measuredHeight: Int)
}
