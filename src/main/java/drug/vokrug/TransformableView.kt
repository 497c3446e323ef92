package drug.vokrug

import android.view.View
import io.reactivex.Flowable

/**
 * A view that follows the bottom bar's transformations (the circles that dive into it).
 */
interface TransformableView {
    val view: View
    fun listenTransformations(transformations: Flowable<List<BottomBarTransformation.Transformation>>)
}
