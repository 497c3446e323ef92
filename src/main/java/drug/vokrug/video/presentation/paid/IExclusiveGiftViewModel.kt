/*
 * Contract for the exclusive gift view model: a view-state stream, its starting state, and a
 * gift-sending action.
 */
package drug.vokrug.video.presentation.paid

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IExclusiveGiftViewModel {
    val stateFlow: Flowable<ExclusiveGiftFragmentViewState>
    val defaultState: ExclusiveGiftFragmentViewState
    fun sendGift(activity: FragmentActivity): Maybe<Boolean>
}
