package drug.vokrug.profile.data

import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.InterestTagsGroup
import yl.b
import yl.m_2

interface IInterestsTagsServerDataSource {
    /**
     * onRegister selects the registration questionnaire (true) or the regular tag list (false).
     */
    fun getQuestionnaireTagsFlow(onRegister: Boolean): m_2<List<InterestTagsGroup>>
    fun removeTag(tagId: Long): b
    fun sortInterestTags(tags: List<InterestTag>): b
    fun addInterestTags(tagIds: List<Long>): m_2<AddInterestTagsResult>
    fun addCustomTag(tag: String): m_2<AddInterestTagsResult>
}
