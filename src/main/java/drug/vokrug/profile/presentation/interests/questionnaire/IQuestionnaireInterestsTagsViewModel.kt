/*
 * Contract for the questionnaire tags screen: a stream of view states, plus an entry point for
 * user intents.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import io.reactivex.Flowable

interface IQuestionnaireInterestsTagsViewModel {
    fun getViewState(): Flowable<QuestionnaireInterestTagsViewState>
    fun execute(intent: QuestionnaireInterestTagsIntents)
}
