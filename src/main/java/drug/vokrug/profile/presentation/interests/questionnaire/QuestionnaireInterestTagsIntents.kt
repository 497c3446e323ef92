/*
 * User intents for the questionnaire: select or unselect a tag by its id, each with an optional
 * statSource string.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

sealed class QuestionnaireInterestTagsIntents {
    data class Select(val tagId: Long, val statSource: String?) : QuestionnaireInterestTagsIntents()
    data class Unselect(val tagId: Long, val statSource: String?) : QuestionnaireInterestTagsIntents()
}
