package drug.vokrug.profile.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.IInterestsTagsRepository
import drug.vokrug.profile.domain.InterestTagsGroup
import yl.b
import yl.m_2

@UserScope
internal class InterestsTagsRepositoryImpl(
    private val serverDataSource: IInterestsTagsServerDataSource
) : IInterestsTagsRepository {
    /**
     * The questionnaire and the regular flow share one server call. They differ only in the flag,
     * sent as 1 here and 0 below.
     */
    override fun getQuestionnaireTagsFlow(): m_2<List<InterestTagsGroup>> = serverDataSource.getQuestionnaireTagsFlow(true)

    override fun getTagsFlow(): m_2<List<InterestTagsGroup>> = serverDataSource.getQuestionnaireTagsFlow(false)

    override fun removeInterestTag(tagId: Long): b = serverDataSource.removeTag(tagId)

    override fun addInterestTags(tagIds: List<Long>): m_2<AddInterestTagsResult> = serverDataSource.addInterestTags(tagIds)

    override fun addCustomTag(tag: String): m_2<AddInterestTagsResult> = serverDataSource.addCustomTag(tag)
}
