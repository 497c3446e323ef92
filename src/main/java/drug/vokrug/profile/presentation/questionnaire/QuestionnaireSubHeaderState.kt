/*
 * The sub-header either shows given text or is disabled.
 */
package drug.vokrug.profile.presentation.questionnaire

sealed class QuestionnaireSubHeaderState {

    data class Enabled(val text: String) : QuestionnaireSubHeaderState()

    object Disabled : QuestionnaireSubHeaderState()

}
