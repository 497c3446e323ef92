package drug.vokrug

import androidx.transition.Transition

/**
 * A null transition applies constraint changes instantly, without beginDelayedTransition.
 */
sealed class AnimationData {
    abstract val transition: Transition?
}
