/*
 * Domain contract for interest tags: questionnaire tag groups, adding and removing the current
 * user's tags, a tag stream for any user id, and the configured tag limit as a stream.
 */
package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInterestsTagsUseCases {
    val wizardTags: Maybe<List<InterestTagsGroup>>

    fun addInterestTags(tags: List<InterestTag>): Maybe<AddInterestTagsResult>

    val interestsTagsLimitFlow: Flowable<Int>

    val currentUserInterestTags: List<InterestTag>
    fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>>
    fun removeTag(tag: InterestTag): Completable
}
