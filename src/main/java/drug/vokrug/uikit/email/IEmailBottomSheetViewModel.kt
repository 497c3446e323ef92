/*
 * Contract between the bottom sheet and its view model: the sheet passes in its intent stream and
 * observes the resulting view states.
 */
package drug.vokrug.uikit.email

import androidx.lifecycle.LiveData
import drug.vokrug.uikit.email.model.EmailBottomSheetViewState
import drug.vokrug.uikit.email.model.EmailIntent
import io.reactivex.Flowable

interface IEmailBottomSheetViewModel {
    fun processIntents(intents: Flowable<EmailIntent>)
    val statesLiveData: LiveData<EmailBottomSheetViewState>
}
