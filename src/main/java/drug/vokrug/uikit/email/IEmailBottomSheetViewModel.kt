package drug.vokrug.uikit.email

import androidx.lifecycle.LiveData
import drug.vokrug.uikit.email.model.EmailBottomSheetViewState
import yl.h

/**
 * The fragment depends only on this contract: intents go in, states come out as LiveData.
 */
interface IEmailBottomSheetViewModel {
    fun processIntents(intents: h<*>)
    val statesLiveData: LiveData<EmailBottomSheetViewState>
}
