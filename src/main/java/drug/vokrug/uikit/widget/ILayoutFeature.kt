/*
 * Feature that may replace each edge coordinate a view computes during layout. It receives the
 * default value and returns the one to use.
 */
package drug.vokrug.uikit.widget

import android.view.View

interface ILayoutFeature : IFeature {

    fun changeDefaultLeftOnLayout(view: View, changed: Boolean, l: Int): Int
    fun changeDefaultTopOnLayout(view: View, changed: Boolean, t: Int): Int
    fun changeDefaultRightOnLayout(view: View, changed: Boolean, r: Int): Int
    fun changeDefaultBottomOnLayout(view: View, changed: Boolean, b: Int): Int
}
