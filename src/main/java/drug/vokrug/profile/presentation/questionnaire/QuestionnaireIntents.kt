/*
 * Actions for the questionnaire screen: load the first, next or previous question, close, or set
 * the next button and sub-header.
 */
package drug.vokrug.profile.presentation.questionnaire

sealed class QuestionnaireIntents {

    object LoadInitialQuestion : QuestionnaireIntents()

    object LoadNextQuestion : QuestionnaireIntents()

    object LoadPreviousQuestion : QuestionnaireIntents()

    object Close : QuestionnaireIntents()

    data class SetNextButtonAvailable(val available: Boolean) : QuestionnaireIntents()

    data class SetSubHeaderState(val state: QuestionnaireSubHeaderState) : QuestionnaireIntents()

}
