/*
 * Declares the server calls behind interest tags: fetching grouped tags, removing, reordering and
 * adding tags, with Maybe results that may complete without emitting a value.
 */
package drug.vokrug.profile.data

import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.InterestTagsGroup
import io.reactivex.Completable
import io.reactivex.Maybe

interface IInterestsTagsServerDataSource {
    fun getQuestionnaireTagsFlow(onRegister: Boolean): Maybe<List<InterestTagsGroup>>
    fun removeTag(tagId: Long): Completable
    fun sortInterestTags(tags: List<InterestTag>): Completable
    fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult>
    fun addCustomTag(tag: String): Maybe<AddInterestTagsResult>
}
