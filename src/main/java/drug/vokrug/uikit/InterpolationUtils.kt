/*
 * Plain Bezier interpolation of one coordinate for a progress value t.
 */
package drug.vokrug.uikit

import kotlin.math.pow

object InterpolationUtils {

    fun getBezierQuadraticInterpolation(start: Float,
                                        end: Float,
                                        control: Float,
                                        t: Float): Float {
        val timeFactor = (1 - t)
        // Example: start=0, end=10, control=20, t=0.5 gives 0 + 10 + 2.5 = 12.5.
        return timeFactor.pow(2) * start + 2 * timeFactor * t * control +
                t.pow(2) * end
    }

    fun getBezierCubicInterpolation(start: Float,
                                    end: Float,
                                    t: Float): Float {
        val timeFactor = (1 - t)
        // Both inner control points coincide with the endpoints. Example: start=0, end=10, t=0.5
        // gives 3.75 + 1.25 = 5.
        return timeFactor.pow(3) * start + 3 * timeFactor.pow(2) * start * t +
                3 * timeFactor * t.pow(2) * end + t.pow(3) * end
    }
}
