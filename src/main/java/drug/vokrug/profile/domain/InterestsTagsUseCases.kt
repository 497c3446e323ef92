/*
 * Interest-tag use cases scoped to the current user, combining user state, remote config and the
 * tag repository. Adding or removing tags first changes the current user's local tag state through
 * IUserUseCases and then returns the repository call. The tag limit comes from the interests A/B
 * config and is resolved for the current user's id.
 */
package drug.vokrug.profile.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.profile.InterestTag
import drug.vokrug.user.IUserUseCases
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class InterestsTagsUseCases(
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases,
    private val repository: IInterestsTagsRepository
) : IInterestsTagsUseCases {

    override val wizardTags: Maybe<List<InterestTagsGroup>> get() = repository.getQuestionnaireTagsFlow()

    override fun addInterestTags(tags: List<InterestTag>): Maybe<AddInterestTagsResult> {
        // The local state is set here, at call time, before the repository request inside the
        // returned Maybe is subscribed.
        tags.forEach { userUseCases.setCurrentUserInterestTagState(it, true) }
        return repository.addInterestTags(tags.map { it.id })
    }

    override val currentUserInterestTags: List<InterestTag>
        get() = userUseCases.currentUserInterestTags

    override val interestsTagsLimitFlow: Flowable<Int>
        get() = configUseCases.getJsonFlow(Config.PROFILE_INTERESTS_AB_TEST, ProfileInterestTagsABTestConfig::class.java)
            .map { resolveTagsLimit(it) }

    private fun resolveTagsLimit(config: ProfileInterestTagsABTestConfig): Int {
        // The safe call yields null when getConfig finds nothing for the current user id or
        // tagsLimit is null, and the limit then becomes 50.
        return config.getConfig(userUseCases.getCurrentUserId())?.tagsLimit ?: 50
    }

    override fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>> = Flowable.fromPublisher(userUseCases.getUserInterestTagsFlow(userId))

    override fun removeTag(tag: InterestTag): Completable {
        // As with adding, the local state changes at call time, ahead of the Completable that
        // removes the tag by id.
        userUseCases.setCurrentUserInterestTagState(tag, false)
        return repository.removeInterestTag(tag.id)
    }
}
