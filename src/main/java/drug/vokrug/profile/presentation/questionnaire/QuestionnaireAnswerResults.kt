/*
 * Defines the results that the interactor's action processor emits and the view model's reducer
 * folds into view state. There is one sealed branch per action kind, and each branch has a Success
 * and a Failure that carries the Throwable.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

internal sealed class QuestionnaireAnswerResults {
    sealed class LoadQuestionResult : QuestionnaireAnswerResults() {
        /**
         * Both fields are nullable, and the reducer copies them into the state unchanged, so a
         * null question or answer replaces the previous one.
         */
        data class Success(val question: QuestionAboutMyself?, val selectedAnswer: UserProfileInfo?) : LoadQuestionResult()
        data class Failure(val error: Throwable) : LoadQuestionResult()
    }

    sealed class ChooseNewAnswerResult : QuestionnaireAnswerResults() {
        object Success : ChooseNewAnswerResult()
        data class Failure(val error: Throwable) : ChooseNewAnswerResult()
    }

    sealed class ApplyGoNextAvailableResult : QuestionnaireAnswerResults() {
        /**
         * The reducer stores state as the new goNextAvailable value of the view state.
         */
        data class Success(val state: Boolean) : ApplyGoNextAvailableResult()
        data class Failure(val error: Throwable) : ApplyGoNextAvailableResult()
    }
}
