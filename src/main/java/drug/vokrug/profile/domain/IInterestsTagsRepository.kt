/*
 * Data contract for interest tags: loads tag groups for the profile and the questionnaire, adds
 * tags by id or as custom text, and removes one tag by id.
 */
package drug.vokrug.profile.domain

import io.reactivex.Completable
import io.reactivex.Maybe

interface IInterestsTagsRepository {
    fun getTagsFlow(): Maybe<List<InterestTagsGroup>>

    fun getQuestionnaireTagsFlow(): Maybe<List<InterestTagsGroup>>

    fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult>

    fun removeInterestTag(tagId: Long): Completable

    fun addCustomTag(tag: String): Maybe<AddInterestTagsResult>
}
