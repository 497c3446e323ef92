/*
 * Describes one animated numeric property. setValue passes an animation fraction through the
 * interpolator, then either asks the custom evaluator for the value or interpolates linearly
 * between start and end, and hands the result to the setter.
 */
package drug.vokrug.uikit

import android.view.animation.Interpolator

class AnimDesc<T : Number>(
        private val fromValue: T,
        toValue: T,
        private val interpolator: Interpolator,
        internal val duration: Long,
        internal val delay: Long = 0L,
        private val customEvaluator: ((Float) -> T)? = null,
        private val setter: (T) -> Unit) {

    private val diff = toValue.toFloat() - fromValue.toFloat()
    private val from = fromValue.toFloat()

    fun setValue(fraction: Float) {
        val interFraction = interpolator.getInterpolation(fraction)
        val value = customEvaluator?.invoke(interFraction) ?: (interFraction * diff + from)
        // Only Float or Int start values work; an Int result is truncated, and any other type
        // throws.
        when (fromValue) {
            is Float -> setter(value as T)
            is Int -> setter(value.toInt() as T)
            else -> throw UnsupportedOperationException()
        }
    }
}
