/*
 * Wraps one profile answer and a changeable selection flag as a comparable list item.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.UserProfileInfo

class AnswerAboutMyselfItemViewState(
    val answer: UserProfileInfo,
    var isSelected: Boolean
) : IComparableItem {
    override fun id(): Any = answer.hashCode()
    /**
     * Content ignores isSelected, so toggling the flag leaves this value unchanged.
     */
    override fun content() = answer.hashCode()
    override fun type() = AnswerAboutMyselfItemViewState::class.java
}
