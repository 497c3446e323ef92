/*
 * Receives user actions from the quiz screen: choosing an answer and closing.
 */
package drug.vokrug.zone.quiz.presentation

interface IZoneQuizPresenter {
    fun clickOnAnswerBtn(answer: Long)
    fun clickOnCloseBtn()
}
