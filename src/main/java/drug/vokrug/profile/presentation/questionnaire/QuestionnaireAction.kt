/*
 * Navigation outcomes of the questionnaire: open a field screen with its appearance and stat
 * source, or finish.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field

sealed class QuestionnaireAction {
    data class GoToFieldFragment(
        val field: Field,
        val fieldAppearance: FieldAppearance,
        val statSource: String
    ) : QuestionnaireAction()

    object Finish : QuestionnaireAction()
}
