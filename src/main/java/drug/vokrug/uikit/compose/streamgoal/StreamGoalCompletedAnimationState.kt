/*
 * Bundles a trigger flag, goal amount text, speed multiplier and end callback.
 */
package drug.vokrug.uikit.compose.streamgoal

data class StreamGoalCompletedAnimationState(
    val trigger: Boolean = false,
    val goalAmount: String = "",
    val animationSpeedMultiplier: Float = 1f,
    val onAnimationEnd: () -> Unit = {}
)
