package drug.vokrug

import android.view.View
import io.reactivex.Flowable

/**
 * A view that follows transformations given as Float and Int pairs.
 */
interface TransformableView {
    val view: View
    fun listenTransformations(transformations: Flowable<Pair<Float, Int>>)
}
