/*
 * Immutable state of the questionnaire answer screen; idle() supplies the value used before
 * anything loads.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

data class QuestionnaireAnswerViewState(
    val currentQuestion: QuestionAboutMyself?,
    val selectedAnswer: UserProfileInfo?,
    val needGoToNextQuestion: Boolean,
    val goNextAvailable: Boolean,
    val error: String?,
    val initial: Boolean
) {

    companion object {
        /**
         * Start state: no question or answer, going next allowed, no pending move, no error,
         * marked initial.
         */
        fun idle() = QuestionnaireAnswerViewState(
            null,
            null,
            false,
            true,
            null,
            true
        )
    }
}
