/*
 * Lists the screen operations the presenter drives: showing each question, setting the title and
 * three answer-button labels, switching to the finish view with its texts, an exit confirmation
 * dialog, and closing.
 */
package drug.vokrug.zone.quiz.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.zone.quiz.domain.QuizQuestion

interface IZoneQuizView : CleanView {
    fun showNextQuestion(question: QuizQuestion)

    fun setActionBarTitle(title: String)
    fun showFinishView()
    fun setPositiveBtnText(text: String)
    fun setNegativeBtnText(text: String)
    fun setNeutralBtnText(text: String)
    fun setFinishInfoText(value: String)
    fun setFinishButtonText(value: String)
    fun showExitDialog(caption: String, text: String, positiveBtnText: String, negativeBtnText: String)
    fun finish()
}
