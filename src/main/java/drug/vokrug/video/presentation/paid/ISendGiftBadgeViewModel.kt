/*
 * Contract for the send-gift badge view model: a view-state stream, its starting state, two
 * gift-sending actions, and dismissal.
 */
package drug.vokrug.video.presentation.paid

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ISendGiftBadgeViewModel {
    val stateFlow: Flowable<SendGiftBadgeFragmentViewState>
    val defaultState: SendGiftBadgeFragmentViewState
    fun sendGift(activity: FragmentActivity): Maybe<Boolean>
    fun sendGiftFromStore(activity: FragmentActivity): Maybe<Boolean>
    fun dismiss()
}
