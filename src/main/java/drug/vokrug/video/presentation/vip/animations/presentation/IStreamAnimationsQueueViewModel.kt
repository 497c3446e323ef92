/*
 * Contract between the queue screen and its view model: a state holding the animation list, null
 * while nothing should be drawn.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.collections.immutable.ImmutableList

interface IStreamAnimationsQueueViewModel {

    @Composable
    fun getViewState(): State<ImmutableList<StreamVipAnimationQueueViewState>?>

    /**
     * Called with the item whose animation has finished playing.
     */
    fun onAnimationEnd(item: StreamVipAnimationQueueViewState)
}
