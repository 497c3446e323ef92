package drug.vokrug.profile.domain

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Tags are added by id, and custom tags as plain text.
 */
interface IInterestsTagsRepository {
    fun getTagsFlow(): Maybe

    fun getQuestionnaireTagsFlow(): Maybe

    fun addInterestTags(tagIds: List<Long>): Maybe

    fun removeInterestTag(tagId: Long): Completable

    fun addCustomTag(tag: String): Maybe
}
