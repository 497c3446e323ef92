/*
 * Contract for the best-fans screen: a composable state of fan rows and the fans-list tap handler.
 */
package drug.vokrug.video.presentation.rating.bestfans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList

interface IBestFansViewModel {

    val getFanItemViewStateList: State<ImmutableList<FanItemViewState>>
        @Composable get

    fun onFansListClicked()
}
