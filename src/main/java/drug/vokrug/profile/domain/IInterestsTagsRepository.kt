package drug.vokrug.profile.domain

import yl.b
import yl.m_2

/**
 * Tags are added by id, and custom tags as plain text.
 */
interface IInterestsTagsRepository {
    fun getTagsFlow(): m_2

    fun getQuestionnaireTagsFlow(): m_2

    fun addInterestTags(tagIds: List<Long>): m_2

    fun removeInterestTag(tagId: Long): b

    fun addCustomTag(tag: String): m_2
}
