package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag
import yl.b
import yl.h
import yl.m_2

interface IInterestsTagsUseCases {
    val wizardTags: m_2

    fun addInterestTags(tags: List<InterestTag>): m_2

    val interestsTagsLimitFlow: h

    /**
     * A plain list, unlike getUserInterestTagsFlow, which is a stream per user.
     */
    val currentUserInterestTags: List<InterestTag>
    fun getUserInterestTagsFlow(userId: Long): h
    fun removeTag(tag: InterestTag): b
}
