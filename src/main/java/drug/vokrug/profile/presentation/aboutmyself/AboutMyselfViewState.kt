/*
 * Immutable state for the about-myself screen that an MVI view model emits as MviViewState. It
 * holds a render stage, earlier answers, question lists, an optional error, the newest answer or
 * unanswered question, and height parameters.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviViewState
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.user.ProfileHeightParams

data class AboutMyselfViewState(
    val renderStage: RenderStage,
    val oldAnswers: List<UserProfileInfo>,
    val questionAndAnswers: List<QuestionAboutMyself>,
    val onlyQuestions: List<QuestionAboutMyself>,
    val error: String?,
    val newAnswer: UserProfileInfo?,
    val newUnansweredQuestion: QuestionAboutMyself?,
    val heightParams: ProfileHeightParams
) : MviViewState {

    companion object {
        /**
         * Starting state: INIT stage, empty lists, no error, no new items and default height
         * parameters.
         */
        fun idle() = AboutMyselfViewState(
            renderStage = RenderStage.INIT,
            oldAnswers = emptyList(),
            questionAndAnswers = emptyList(),
            onlyQuestions = emptyList(),
            error = null,
            newAnswer = null,
            newUnansweredQuestion = null,
            heightParams = ProfileHeightParams()
        )
    }
}
