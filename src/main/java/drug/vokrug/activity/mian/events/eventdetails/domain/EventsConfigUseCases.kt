/*
 * Exposes event feature switches and numeric tuning values read as JSON through IConfigUseCases.
 * Three config objects back these members. Each object is parsed on the first read of any member
 * it backs, then kept for the life of this instance, so later config changes are not picked up
 * here. The friendship carousel config can be swapped for an A/B test variant chosen by the
 * current user id.
 */
package drug.vokrug.activity.mian.events.eventdetails.domain

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.activity.mian.events.EventsChunkSizeConfig
import drug.vokrug.activity.mian.events.EventsConfig
import drug.vokrug.activity.mian.events.FriendshipEventABTestConfig
import drug.vokrug.activity.mian.events.FriendshipEventConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@UserScope
class EventsConfigUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : IEventsConfigUseCases {

    /**
     * Each lazy loader runs at most once, using Kotlin's default synchronized mode, so concurrent
     * first reads still parse once.
     */
    private val eventsConfig: EventsConfig by lazy(::loadEventsConfig)
    private val friendshipEventsConfig: FriendshipEventConfig by lazy(::loadFriendshipEventsConfig)
    private val eventsChunkSizeConfig: EventsChunkSizeConfig by lazy(::loadEventsChunkSizeConfig)

    override fun eventCommentsEnabled(): Boolean = eventsConfig.v2EnableEventComments

    override fun eventLikesEnabled(): Boolean = eventsConfig.v2EnableEventLike

    override fun eventPhotoPostEnabled(): Boolean = eventsConfig.v2EnablePhotoPost

    override fun eventPhotoRepostEnabled(): Boolean = eventsConfig.v2EnablePhotoRepost

    override fun eventTextRepostsEnabled(): Boolean = eventsConfig.v2EnableTextRepost

    override val commentsFriendsPrivacyTooltipCooldown: Long
        get() = eventsConfig.friendsCommentsTooltipCooldownMs

    /**
     * Comes from the separate chunk-size config, so reading it never triggers parsing of the main
     * events config.
     */
    override val eventsListChunkSize: Long
        get() = eventsChunkSizeConfig.chunkSize

    override val friendshipEventsCarouselInterval: Long
        get() = friendshipEventsConfig.eventsIntervalSeconds

    override val isFemaleFirstForMaleInFriendshipCarousel: Boolean
        get() = friendshipEventsConfig.femaleFirstForMale

    override val isFriendshipCarouselEnabled: Boolean
        get() = friendshipEventsConfig.carouselEnabled

    // Uses the A/B test variant for the current user when the test is enabled, otherwise the default config
    private fun loadFriendshipEventsConfig(): FriendshipEventConfig {
        val config = Config.FRIENDSHIP_EVENTS_CAROUSEL
        val friendshipEventABTestConfig = configUseCases.getSafeJson(config, FriendshipEventABTestConfig::class.java)
        // Start from the default held inside the A/B wrapper JSON. It stays the result if the test
        // is off, the variant parse fails or no variant matches the user.
        var friendshipEvent = friendshipEventABTestConfig.default
        if (friendshipEventABTestConfig.enabled && config != null) {
            // parseABConfig and getConfig may each yield null; either null skips the assignment
            // and keeps the default.
            config.parseABConfig(FriendshipEventConfig::class.java)?.let {
                it.getConfig(userUseCases.getCurrentUserId())?.let { configFromAB ->
                    friendshipEvent = configFromAB
                }
            }
        }
        return friendshipEvent
    }

    private fun loadEventsChunkSizeConfig(): EventsChunkSizeConfig {
        return configUseCases.getSafeJson(Config.EVENTS_CHUNK_SIZE, EventsChunkSizeConfig::class.java)
    }

    private fun loadEventsConfig(): EventsConfig {
        return configUseCases.getSafeJson(Config.EVENTS, EventsConfig::class.java)
    }
}
