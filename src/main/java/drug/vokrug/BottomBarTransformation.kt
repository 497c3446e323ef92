/*
 * Streams Transformation values whose end coordinates default to the start ones when they are
 * omitted.
 */
package drug.vokrug

import io.reactivex.Flowable

interface BottomBarTransformation {

    data class Transformation(
        val r: Int,
        val x0: Int,
        val y0: Int,
        val x1: Int = x0,
        val y1: Int = y0
    )

    fun transformation(): Flowable<Transformation>
}
