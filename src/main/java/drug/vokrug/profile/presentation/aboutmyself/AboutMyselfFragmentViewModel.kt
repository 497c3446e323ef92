/*
 * Turns screen intents into view states in a one-way loop. Intents given to processIntents enter a
 * PublishProcessor and are mapped one to one to actions. The actions go through the interactor's
 * actionProcessor transformer, which yields results. reduceState then folds each result into the
 * previous state, starting from AboutMyselfViewState.initial(). The chain connects during
 * construction and caches the latest state, so it runs before anything observes statesLiveData.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfAction
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfIntent
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfResult
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfViewState

import io.reactivex.functions.BiFunction

import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

class AboutMyselfFragmentViewModel constructor(
    aboutMyselfInteractor: AboutMyselfInteractor
) : ViewModel(), IAboutMyselfFragmentViewModel {

    private val intentsSubject: PublishProcessor<AboutMyselfIntent> = PublishProcessor.create()
    private val reducer = BiFunction<AboutMyselfViewState, AboutMyselfResult, AboutMyselfViewState> { previousState, result ->
        reduceState(previousState, result)
    }

    override val statesLiveData: LiveData<AboutMyselfViewState>

    init {
        // scan emits the initial state first, so an observer sees it before any intent is handled.
        // distinctUntilChanged compares with equals, so a repeated Failure that leaves the state
        // unchanged is not emitted again. replay(1) with autoConnect(0) subscribes upstream at
        // once and hands the latest state to each later subscriber.
        val states = intentsSubject
            .map(::actionFromIntent)
            .compose(aboutMyselfInteractor.actionProcessor)
            .doOnNext { }
            .scan(AboutMyselfViewState.initial(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)

        statesLiveData = states.toLiveData()
    }

    /**
     * This when is an expression without else, so every intent type needs a branch here or the
     * code does not compile.
     */
    fun actionFromIntent(intent: AboutMyselfIntent): AboutMyselfAction {
        return when (intent) {
            is AboutMyselfIntent.InitialIntent -> AboutMyselfAction.LoadInfoAction(intent.userId)
            is AboutMyselfIntent.AddInfoIntent -> AboutMyselfAction.AddInfoAction(intent.answer)
        }
    }

    override fun processIntents(intents: Flowable<AboutMyselfIntent>) {
        // Each call adds one more upstream into the shared processor. If a passed stream completes
        // or errors, the processor terminates and later intents produce no states.
        intents.subscribe(intentsSubject)
    }

    private fun reduceState(previousState: AboutMyselfViewState, result: AboutMyselfResult): AboutMyselfViewState {
        return when (result) {
            is AboutMyselfResult.LoadInfoResult -> {
                when (result) {
                    is AboutMyselfResult.LoadInfoResult.Success -> {
                        previousState.copy(
                            renderStage = RenderStage.LOADED,
                            oldAnswers = result.answers,
                            questionAndAnswers =  result.unansweredQuestions,
                            onlyQuestions = result.remainingQuestions,
                            error = null,
                            heightParams = result.heightParams
                        )
                    }
                    is AboutMyselfResult.LoadInfoResult.Failure -> {
                        // On failure only error changes; the lists and renderStage from the
                        // previous state stay as they were.
                        previousState.copy(
                            error = L10n.localize("error")
                        )
                    }
                }
            }
            is AboutMyselfResult.AddInfoResult -> {
                when (result) {
                    is AboutMyselfResult.AddInfoResult.Success -> {
                        val newAnswer = result.newAnswer
                        // Moves the answered question out of the pending list. With items for
                        // fields A and B and an answer for A, questionAndAnswers keeps only B and
                        // newUnansweredQuestion is A's item, or null if no item matches.
                        // onlyQuestions is left unchanged.
                        previousState.copy(
                            renderStage = RenderStage.ADDED_NEW_INFO,
                            oldAnswers = emptyList(),
                            questionAndAnswers = previousState.questionAndAnswers.filterNot { it.field == result.newAnswer.field },
                            error = null,
                            newAnswer = newAnswer,
                            newUnansweredQuestion = previousState.questionAndAnswers.firstOrNull { it.field == result.newAnswer.field }
                        )
                    }
                    is AboutMyselfResult.AddInfoResult.Failure -> {
                        previousState.copy(
                            error = L10n.localize("error")
                        )
                    }
                }
            }
        }
    }

}
