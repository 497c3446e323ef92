/*
 * Runs the quiz flow: it loads the question list off the UI thread on start, steps through it one
 * answer at a time, and sends the collected answers when the user closes a finished quiz.
 * quizPosition indexes the current question and equals the number of answers recorded so far.
 * setupNextQuestion turns that index into either the next question or the finish panel.
 */
package drug.vokrug.zone.quiz.presentation

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.subscribeDefault
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases

class ZoneQuizPresenter : BaseCleanPresenter<IZoneQuizView>(), IZoneQuizPresenter {

    private var quizData: List<QuizQuestion> = ArrayList()
    private var quizResult = ArrayList<QuizAnswer>()
    private var quizPosition = 0
    /**
     * Fetched from Components on every access; when it is null, both the question load and the
     * result send are skipped.
     */
    private val zoneQuizUseCases: ZoneQuizUseCases?
        get() = Components.getZoneQuizUseCases()

    private fun setupNextQuestion() {
        // With 3 questions, positions 0 to 2 show a question and position 3 shows the finish
        // panel. An empty list goes straight to the finish panel.
        if (quizPosition <= quizData.size - 1) {
            view?.showNextQuestion(quizData[quizPosition])
        } else {
            view?.showFinishView()
        }
    }

    override fun clickOnAnswerBtn(answer: Long) {
        // Ignores taps until questions have loaded, or when the loaded list is empty.
        if (quizData.size <= 0) {
            return
        }
        quizResult.add(QuizAnswer(quizData[quizPosition].questionId, answer))
        quizPosition++
        setupNextQuestion()
    }

    override fun clickOnCloseBtn() {
        // Closing before the last answer asks for confirmation. For example, position 1 of 3 shows
        // the dialog, while position 3 of 3 sends all three answers and finishes.
        if (quizPosition < quizData.size) {
            view?.showExitDialog(
                L10n.localize("zone_choice_not_finish_caption"),
                L10n.localize("zone_choice_not_finish_text"),
                L10n.localize("auth_dialog_stay_please_no"),
                L10n.localize("material_drawer_exit_question_yes")
            )
        } else {
            zoneQuizUseCases?.sendQuizResult(quizResult)
            view?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.setActionBarTitle(L10n.localize("zone_choice_offer"))
        view?.setPositiveBtnText(L10n.localize("action_good"))
        view?.setNeutralBtnText(L10n.localize("action_all_the_same"))
        view?.setNegativeBtnText(L10n.localize("action_bad"))
        view?.setFinishInfoText(L10n.localize("zone_choice_result"))
        view?.setFinishButtonText(L10n.localize("badge_great"))
        // The load is subscribed on IO and delivered on the UI thread. The subscription is added
        // to the base presenter's subscription set.
        zoneQuizUseCases?.getQuizQuestions
            ?.subscribeOnIO()
            ?.observeOnUI()
            ?.subscribeDefault { questionList ->
                quizData = questionList
                setupNextQuestion()
            }
            ?.let { onCreatePresenterSubscription.add(it) }
    }
}
