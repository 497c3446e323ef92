/*
 * Steps the answer screen's logic handles: choose a new answer, set whether moving next is
 * allowed, load a field's question, or finish with no payload.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field
import drug.vokrug.profile.UserProfileInfo

sealed class QuestionnaireAnswerActions {

    data class ChooseNewAnswerAction(
        val newAnswer: UserProfileInfo
    ) : QuestionnaireAnswerActions()

    data class ApplyGoNextAvailableAction(
        val available: Boolean
    ) : QuestionnaireAnswerActions()

    data class LoadQuestionAction(
        val field: Field
    ) : QuestionnaireAnswerActions()

    data object Finish : QuestionnaireAnswerActions()
}
