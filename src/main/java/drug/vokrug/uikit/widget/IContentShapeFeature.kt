/*
 * Feature that copies its content outline into a Path the caller supplies.
 */
package drug.vokrug.uikit.widget

import android.graphics.Path

interface IContentShapeFeature : IFeature {
    fun setShape(path: Path)
}
