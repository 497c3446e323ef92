/*
 * Holds the MVI results of the about-myself screen, with loading and adding as separate sealed
 * families, each having a success case and a failure case that carries the error.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.user.ProfileHeightParams

sealed class AboutMyselfResult : MviResult {
    sealed class LoadInfoResult : AboutMyselfResult() {
        /**
         * A successful load delivers the answers, two question lists and the height parameters
         * together in one result.
         */
        data class Success(
                val answers: List<UserProfileInfo>,
                val remainingQuestions: List<QuestionAboutMyself>,
                val unansweredQuestions: List<QuestionAboutMyself>,
                val heightParams: ProfileHeightParams
        ) : LoadInfoResult()

        data class Failure(val error: Throwable) : LoadInfoResult()
    }

    sealed class AddInfoResult : AboutMyselfResult() {
        data class Success(val newAnswer: UserProfileInfo) : AddInfoResult()

        data class Failure(val error: Throwable) : AddInfoResult()
    }
}
