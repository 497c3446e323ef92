/*
 * Defines the contract for a gift bottom sheet's view model. It exposes RxJava flows for diamond
 * availability and the selected tab's stat source, plus mutable settings that a caller assigns. It
 * also provides a composable view state and callbacks for choosing a gift, dismissal and user
 * actions.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager

import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.gift.StreamShowGiftsBadge
import drug.vokrug.videostreams.StreamAvailableGift

interface IStreamGiftBottomSheetViewModel {

    /**
     * Groups the stream id, stat source and badge as one nullable value, so they are set or
     * cleared together.
     */
    data class StatData(val streamId: Long, val statSource: StreamGiftsStatSource, val badge: StreamShowGiftsBadge)

    val diamondsEnabledFlow: io.reactivex.Flowable<Boolean>
    val selectedTabStatSourceFlow: io.reactivex.Flowable<StreamGiftsStatSource>

    var receiverId: Long?
    var showOnlyDiamondGifts: Boolean
    var statData: StatData?

    @Composable
    fun getViewState(): State<StreamGiftsListBSViewState>

    /**
     * Returns io.reactivex.Maybe rather than a plain result: the chosen gift, and whether the VIP gift tab was selected.
     */
    fun showChooseStreamGift(): io.reactivex.Maybe<Pair<StreamAvailableGift, Boolean>>
    fun onDismiss()
    /**
     * Takes the fragment manager and a dismissal callback alongside the gift, and reports its
     * outcome as a Boolean.
     */
    fun onGiftSelected(fragmentManager: FragmentManager, gift: StreamAvailableGift, onDismiss: () -> Unit): Boolean
    fun emitAction(action: StreamGiftsBsAction)
}
