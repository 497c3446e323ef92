/*
 * JSON config for the tier preview scroll animation. Its durations and easing name become a
 * Compose float tween that is built once at construction.
 */
package drug.vokrug.billing.domain

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import drug.vokrug.config.IJsonConfig

data class ReplenishmentBsTiersPreviewConfig(
    val tiersScrollDurationMs: Int = 2000,
    val tiersScrollDelayMs: Int = 500,
    val easingType: String = "",
): IJsonConfig {

    /**
     * Must stay declared above easing, because property initializers run top-down and easing reads
     * this value.
     */
    private val defaultEasing: Easing = FastOutSlowInEasing

    /**
     * Any other string, including an empty or misspelled name, falls back to the default easing.
     */
    private val easing: Easing =
        when(easingType) {
            "LinearOutSlowInEasing" -> LinearOutSlowInEasing
            "FastOutLinearInEasing" -> FastOutLinearInEasing
            "FastOutSlowInEasing" -> FastOutSlowInEasing
            "LinearEasing" -> LinearEasing
            else -> defaultEasing
        }

    /**
     * Evaluated once per instance, so the spec always reflects the constructor values. With the
     * defaults, the scroll starts after 500 ms and lasts 2000 ms.
     */
    val tweenSpec: AnimationSpec<Float> = FloatTweenSpec(
        duration = tiersScrollDurationMs,
        delay = tiersScrollDelayMs,
        easing = easing
    )

    /**
     * Hashes only the three constructor properties, which matches the data class equals that
     * compares those same properties.
     */
    override fun hashCode(): Int {
        var result = tiersScrollDurationMs.hashCode()
        result = 31 * result + tiersScrollDelayMs.hashCode()
        result = 31 * result + easingType.hashCode()
        return result
    }

    override fun validate(): Boolean = true
}
