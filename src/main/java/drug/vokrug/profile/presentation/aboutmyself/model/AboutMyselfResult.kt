/*
 * Sealed outcomes for the two operations, each split into Success and Failure so that a when over
 * them can be exhaustive.
 */
package drug.vokrug.profile.presentation.aboutmyself.model

import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.user.ProfileHeightParams

sealed class AboutMyselfResult {
    sealed class LoadInfoResult : AboutMyselfResult() {
        /**
         * Bundles the answers, two separate question lists and the height parameters into one
         * value.
         */
        data class Success(
            val answers: List<UserProfileInfo>,
            val remainingQuestions: List<QuestionAboutMyself>,
            val unansweredQuestions: List<QuestionAboutMyself>,
            val heightParams: ProfileHeightParams,
        ) : LoadInfoResult()

        /**
         * Carries the error as data in the result instead of leaving it only as a thrown
         * exception.
         */
        data class Failure(val error: Throwable) : LoadInfoResult()
    }

    sealed class AddInfoResult : AboutMyselfResult() {
        data class Success(val newAnswer: UserProfileInfo) : AddInfoResult()

        data class Failure(val error: Throwable) : AddInfoResult()
    }
}
