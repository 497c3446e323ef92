/*
 * User inputs passed to processIntents as a Flowable: choose an answer, load a field's question,
 * or set whether going next is allowed.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field
import drug.vokrug.profile.UserProfileInfo

sealed class QuestionnaireAnswerIntents {

    data class ChooseNewAnswerIntent(
        val answer: UserProfileInfo
    ) : QuestionnaireAnswerIntents()

    data class LoadQuestionIntent(
        val field: Field
    ) : QuestionnaireAnswerIntents()

    data class ApplyGoNextAvailable(
        val available: Boolean
    ) : QuestionnaireAnswerIntents()
}
