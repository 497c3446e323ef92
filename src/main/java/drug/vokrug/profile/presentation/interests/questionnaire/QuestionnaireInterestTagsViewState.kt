/*
 * Immutable snapshot that the tags screen renders: list items, selection limit, selected count and
 * title text.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import drug.vokrug.delegateadapter.IComparableItem

data class QuestionnaireInterestTagsViewState(
        val items: List<IComparableItem>,
        val limit: Int,
        val selectedTagsCount: Int,
        val titleText: String
)
