package drug.vokrug

import android.view.View
import yl.h

/**
 * A view that follows transformations given as Float and Int pairs.
 */
interface TransformableView {
    val view: View
    fun listenTransformations(transformations: h<Pair<Float, Int>>)
}
