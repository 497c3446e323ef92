/*
 * Passes each interest-tag call straight to the server data source with no caching or mapping, and
 * the questionnaire and plain tag fetches differ only in the flag they pass.
 */
package drug.vokrug.profile.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.IInterestsTagsRepository
import drug.vokrug.profile.domain.InterestTagsGroup
import io.reactivex.Completable
import io.reactivex.Maybe

@UserScope
internal class InterestsTagsRepositoryImpl(
    private val serverDataSource: IInterestsTagsServerDataSource
) : IInterestsTagsRepository {
    /**
     * true selects the registration variant of the tag list, while getTagsFlow below passes false
     * to the same call.
     */
    override fun getQuestionnaireTagsFlow(): Maybe<List<InterestTagsGroup>> = serverDataSource.getQuestionnaireTagsFlow(true)

    override fun getTagsFlow(): Maybe<List<InterestTagsGroup>> = serverDataSource.getQuestionnaireTagsFlow(false)

    override fun removeInterestTag(tagId: Long): Completable = serverDataSource.removeTag(tagId)

    override fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult> = serverDataSource.addInterestTags(tagIds)

    override fun addCustomTag(tag: String): Maybe<AddInterestTagsResult> = serverDataSource.addCustomTag(tag)
}
