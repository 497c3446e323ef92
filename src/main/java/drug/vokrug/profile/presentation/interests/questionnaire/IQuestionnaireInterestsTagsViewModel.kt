package drug.vokrug.profile.presentation.interests.questionnaire

import yl.h

/**
 * The view state is the whole list of adapter items, replaced on each emission.
 */
interface IQuestionnaireInterestsTagsViewModel {
    fun getViewState(): h<List<InterestsTagsAdapter.InterestTagAdapterItem>>
    fun execute(intent: QuestionnaireInterestTagsIntents)
}
