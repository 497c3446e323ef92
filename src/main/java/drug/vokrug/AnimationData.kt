package drug.vokrug

import androidx.transition.Transition

/**
 * A null transition applies constraint changes instantly, without beginDelayedTransition.
 */
sealed class AnimationData {
    abstract val transition: Transition?
}

/**
 * Shows (visible) or hides (INVISIBLE, keeping its space) one view of a ConstraintLayout.
 */
data class VisibilityAnimationData(
    val visible: Boolean,
    override val transition: Transition?
) : AnimationData()
