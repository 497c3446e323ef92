/*
 * Holds one immutable snapshot of the about-myself screen's state, pairing lists of questions and
 * answers with optional pending values and an error text. As a data class it gets value equality
 * and copy().
 */
package drug.vokrug.profile.presentation.aboutmyself.model

import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.presentation.aboutmyself.RenderStage
import drug.vokrug.user.ProfileHeightParams

data class AboutMyselfViewState(
    val renderStage: RenderStage,
    val oldAnswers: List<UserProfileInfo>,
    val questionAndAnswers: List<QuestionAboutMyself>,
    val onlyQuestions: List<QuestionAboutMyself>,
    val error: String?,
    val newAnswer: UserProfileInfo?,
    val newUnansweredQuestion: QuestionAboutMyself?,
    val heightParams: ProfileHeightParams,
) {

    companion object {
        /**
         * Starting state: INIT stage, every list empty, every nullable field null, and height
         * params from their no-argument constructor.
         */
        fun initial() = AboutMyselfViewState(
            renderStage = RenderStage.INIT,
            oldAnswers = emptyList(),
            questionAndAnswers = emptyList(),
            onlyQuestions = emptyList(),
            error = null,
            newAnswer = null,
            newUnansweredQuestion = null,
            heightParams = ProfileHeightParams(),
        )
    }
}
