/*
 * Turns UI intents into view states through a one-way loop. Intents pushed into a processor are
 * mapped to actions, turned into results by the interactor's action processor, and folded by a
 * reducer into successive immutable states that start from the idle state. The state stream is
 * replayed, connected at construction and exposed as LiveData. Intents reach it only through
 * processIntents, and every Failure result sets a localized error string on the state.
 */
package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

class QuestionnaireAnswerViewModel(
    interactor: QuestionnaireInteractor
) : ViewModel(), IQuestionnaireAnswerViewModel {

    /**
     * Dispatches on the result's branch. The when is exhaustive over the sealed class, so a new
     * result branch needs a new case here.
     */
    private val reducer =
        BiFunction<QuestionnaireAnswerViewState, QuestionnaireAnswerResults, QuestionnaireAnswerViewState> { previousState, result ->
            when (result) {
                is QuestionnaireAnswerResults.LoadQuestionResult -> applyLoadQuestionResult(previousState, result)
                is QuestionnaireAnswerResults.ChooseNewAnswerResult -> applyChooseNewAnswerResult(previousState, result)
                is QuestionnaireAnswerResults.ApplyGoNextAvailableResult -> applyGoNextAvailableResult(previousState, result)
            }
        }

    /**
     * Hot processor that receives intents from every flow passed to processIntents and feeds the
     * pipeline built in init.
     */
    private val intentsSubject = PublishProcessor.create<QuestionnaireAnswerIntents>()

    override val statesLiveData: LiveData<QuestionnaireAnswerViewState>

    init {
        val results: Flowable<QuestionnaireAnswerResults> = intentsSubject
            .map(this::actionFromIntent)
            .compose(interactor.actionProcessor)

        // autoConnect(0) connects right away, so the latest state is kept for new observers
        val states = results
            .doOnError(Throwable::printStackTrace)
            .scan(QuestionnaireAnswerViewState.idle(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
        // toLiveData subscribes only while the LiveData has active observers, and replay(1) hands
        // the last state to each new subscription.
        statesLiveData = states.toLiveData()
    }

    /**
     * Maps each intent to the matching action one to one, copying its single payload field.
     */
    fun actionFromIntent(intent: QuestionnaireAnswerIntents): QuestionnaireAnswerActions {
        return when (intent) {
            is QuestionnaireAnswerIntents.LoadQuestionIntent ->
                QuestionnaireAnswerActions.LoadQuestionAction(intent.field)
            is QuestionnaireAnswerIntents.ChooseNewAnswerIntent ->
                QuestionnaireAnswerActions.ChooseNewAnswerAction(intent.answer)
            is QuestionnaireAnswerIntents.ApplyGoNextAvailable ->
                QuestionnaireAnswerActions.ApplyGoNextAvailableAction(intent.available)
        }
    }

    override fun processIntents(intents: Flowable<QuestionnaireAnswerIntents>) {
        // The processor itself subscribes to the given flow, so a completion or error from that
        // flow also terminates the processor for every later flow.
        intents.subscribe(intentsSubject)
    }

    private fun applyLoadQuestionResult(
        state: QuestionnaireAnswerViewState,
        result: QuestionnaireAnswerResults.LoadQuestionResult
    ): QuestionnaireAnswerViewState {
        // Clears initial on either outcome, so a failed load also moves the view out of its
        // initial state.
        val processedState = state.copy(initial = false)
        return when (result) {
            is QuestionnaireAnswerResults.LoadQuestionResult.Success -> processedState
                .copy(
                    currentQuestion = result.question,
                    selectedAnswer = result.selectedAnswer
                )
            is QuestionnaireAnswerResults.LoadQuestionResult.Failure -> processedState
                .copy(error = L10n.localize("error"))
        }
    }

    private fun applyChooseNewAnswerResult(
        state: QuestionnaireAnswerViewState,
        result: QuestionnaireAnswerResults.ChooseNewAnswerResult
    ): QuestionnaireAnswerViewState {
        // Success sets needGoToNextQuestion to true, and later results copy the state, so they
        // keep that value.
        return when (result) {
            is QuestionnaireAnswerResults.ChooseNewAnswerResult.Success -> state.copy(needGoToNextQuestion = true)
            is QuestionnaireAnswerResults.ChooseNewAnswerResult.Failure -> state.copy(error = L10n.localize("error"))
        }
    }

    private fun applyGoNextAvailableResult(
        state: QuestionnaireAnswerViewState,
        result: QuestionnaireAnswerResults.ApplyGoNextAvailableResult
    ): QuestionnaireAnswerViewState {
        // Failure keeps the previous goNextAvailable and only sets the error.
        return when (result) {
            is QuestionnaireAnswerResults.ApplyGoNextAvailableResult.Success -> state.copy(goNextAvailable = result.state)
            is QuestionnaireAnswerResults.ApplyGoNextAvailableResult.Failure -> state.copy(error = L10n.localize("error"))
        }
    }

}
