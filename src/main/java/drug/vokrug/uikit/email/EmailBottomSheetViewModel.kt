/*
 * Turns email intents into save actions, runs them through the interactor's action transformer,
 * and folds each result into a view state exposed as LiveData. The chain connects during
 * construction, so it lives as long as the view model and caches the latest state for any later
 * observer.
 */
package drug.vokrug.uikit.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.functions.BiFunction
import drug.vokrug.L10n
import drug.vokrug.LiveDataReactiveStreamsCustom
import drug.vokrug.domain.EmailInteractor
import drug.vokrug.uikit.email.model.EmailAction
import drug.vokrug.uikit.email.model.EmailBottomSheetViewState
import drug.vokrug.uikit.email.model.EmailIntent
import drug.vokrug.uikit.email.model.EmailResult
import javax.inject.Inject
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class EmailBottomSheetViewModel
@Inject constructor(interactor: EmailInteractor) : ViewModel(), IEmailBottomSheetViewModel {

    // Bridges each fragment view's intent stream into the chain built in init. It and reducer must
    // be declared above init, because property initializers run in order.
    private val intentsSubject = PublishProcessor.create<EmailIntent>()
    override fun processIntents(intents: Flowable<EmailIntent>) {
        intents.subscribe(intentsSubject)
    }

    // InProgress clears the invalid mark and error and shows the loader; Success marks saved;
    // Invalid hides the loader; Failure sets a localized error and hides the loader.
    private val reducer =
        BiFunction<EmailBottomSheetViewState, EmailResult, EmailBottomSheetViewState> { previousState, result ->
            when (result) {
                is EmailResult.InProgress -> previousState.copy(isValidEmail = true, showLoader = true, error = null)
                is EmailResult.Success -> previousState.copy(isSuccessfullySaved = true, error = null)
                is EmailResult.Invalid -> previousState.copy(isValidEmail = false, showLoader = false, error = null)
                is EmailResult.Failure -> previousState.copy(showLoader = false, error = L10n.localize("error"))
            }
        }

    // Example: InProgress followed by Invalid gives isValidEmail false and showLoader false. The
    // reducer never changes isSaveButtonEnabled, so it keeps its initial value.
    override val statesLiveData: LiveData<EmailBottomSheetViewState>

    init {
        // scan emits the initial state first. replay(1) with autoConnect(0) connects at once and
        // hands the latest state to each new subscriber.
        statesLiveData = LiveDataReactiveStreamsCustom.fromPublisher(
            intentsSubject
                .map(::actionFromIntent)
                .compose(interactor.actionProcessor)
                .doOnError { }
                .scan(EmailBottomSheetViewState.initial(), reducer)
                .replay(1)
                .autoConnect(0)
        )
    }

    fun actionFromIntent(intent: EmailIntent): EmailAction {
        // The when is used as a value with no else, so each new EmailIntent subtype needs a branch
        // here.
        return when(intent) {
            is EmailIntent.SaveIntent -> EmailAction.SaveAction(intent.email)
        }
    }
}
