package drug.vokrug.activity.mian.events.eventdetails.domain

/**
 * Contract for event feature switches and numeric settings. EventsUserModule binds it to
 * EventsConfigUseCases, which caches each backing config after its first read.
 */
interface IEventsConfigUseCases {

    fun eventCommentsEnabled(): Boolean

    fun eventLikesEnabled(): Boolean

    fun eventPhotoPostEnabled(): Boolean

    fun eventPhotoRepostEnabled(): Boolean

    fun eventTextRepostsEnabled(): Boolean

    val commentsFriendsPrivacyTooltipCooldown: Long

    val eventsListChunkSize: Long

    val friendshipEventsCarouselInterval: Long

    val isFemaleFirstForMaleInFriendshipCarousel: Boolean

    val isFriendshipCarouselEnabled: Boolean

}
