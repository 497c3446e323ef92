/*
 * Turns a raw server event record into a typed Event and merges it with events the app already
 * holds. getEvent reads a details array of Longs and a parameter collection, picks an Event
 * subclass by the type code in details[0], and reads parameters in a fixed order for each type, so
 * changing that order breaks parsing. Friendship events pass through filterFriendshipEvent, which
 * may drop them or swap their users. A parsed event equal to one held by EventsComponent, or to
 * the user's last status event, is replaced by that held instance with its counters refreshed.
 */
package drug.vokrug.objects.system

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.ralvilin.util.ICollection
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.events.BadgeAddedEvent
import drug.vokrug.objects.system.events.BadgePriceChangedEvent
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.PhotoInAlbumEvent
import drug.vokrug.objects.system.events.PresentFriendEvent
import drug.vokrug.objects.system.events.PresentNewEvent
import drug.vokrug.objects.system.events.PresentPromoEvent
import drug.vokrug.objects.system.events.StickerPromoEvent
import drug.vokrug.objects.system.events.UnsupportedEvent
import drug.vokrug.objects.system.events.UserChangedBadgeEvent
import drug.vokrug.system.EventsComponent
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.component.UsersRepository

object EventFactory {
    /**
     * Type codes matched against details[0]; code 5 has no constant, so it falls to
     * UnsupportedEvent like any other unknown code.
     */
    private const val PHOTO_EVENT = 4
    private const val FRIEND_EVENT = 1
    private const val STATUS_EVENT = 2
    private const val PRESENT_FRIEND_EVENT = 3
    private const val BADGE_EVENT = 6
    private const val BADGE_ADDED_EVENT = 7
    private const val BADGE_CHANGED_EVENT = 8
    private const val STICKER_NEW_EVENT = 9
    private const val PRESENT_ADDED_EVENT = 10
    private const val PRESENT_PROMO_EVENT = 11
    private const val PHOTO_IN_ALBUM = 13
    private const val STATUS_REPOST = 14
    private const val CONTENT_POST = 15
    private const val CONTENT_REPOST = 16
    private const val STICKER_PROMO_EVENT = 12

    data class ParsedEventData(val event: Event)

    /**
     * Drops events where the current user is the first user, and swaps the ids when the current
     * user is the second one, e.g. (5, 9) with current user 9 becomes (9, 5), with current user 5
     * it becomes null, and with neither it comes back unchanged.
     */
    private fun filterFriendshipEvent(original: FriendshipEvent, users: UsersRepository): FriendshipEvent? {
        var result: FriendshipEvent? = original
        if (users.isCurrentUser(original.userId.toLong())) {
            result = null
        } else if (users.isCurrentUser(original.otherUserId.toLong())) {
            result = FriendshipEvent(original.otherUserId.toLong(), original.userId.toLong(),
                    original.serverTime)
        }
        return result
    }

    @JvmStatic
    fun getEvent(eventData: Any?, userStorage: UsersRepository): Event? {
        // Any input that is not an ICollection, null included, yields no event.
        if (eventData !is ICollection) {
            return null
        }
        val iterator = eventData.iterator()
        // Details layout: 0 type code, 1 user id, 2 server time, 3 likes, 4 own action id, 5 user
        // mark, then optional 6 comments, 7 shares, 8 privacy, 9 context privacy.
        val details = iterator.next() as Array<Long>
        val parameters = (iterator.next() as ICollection).iterator()
        val userId = details[1]
        // user the event belongs to; a friend's present event names another user
        var eventUserId: Long = userId
        val serverTime = details[2].toLong()
        val likesCounter = details[3]
        val myActionId = details[4]
        val userMark = details[5]
        // Short detail arrays are allowed: with 8 entries, comments and shares come from indexes 6
        // and 7, and both privacy types fall back to ALL.
        val commentsCounter = if (details.size >= 7) details[6] else 0L
        val shares = if (details.size >= 8) details[7] else 0L
        // The elvis covers both a missing index and a code that getByCode returns null for.
        val privacyType = (if (details.size >= 9) ContentPostPrivacyType.getByCode(details[8]) else null)
                ?: ContentPostPrivacyType.ALL
        val contextPrivacyType = (if (details.size >= 10) ContentPostPrivacyType.getByCode(details[9]) else null)
                ?: ContentPostPrivacyType.ALL

        var ev: Event? = null
        val type = details[0].toInt()
        when (type) {
            FRIEND_EVENT -> {
                // The friend's record is resolved through UserInfoFactory and only its id is kept.
                val otherUserId = UserInfoFactory.getInstance().getUser(parameters.next()).id
                ev = filterFriendshipEvent(FriendshipEvent(userId, otherUserId, serverTime), userStorage)
            }
            STATUS_EVENT -> {
                val message = parameters.next() as String
                ev = StatusChangedEvent(userId, serverTime, likesCounter, myActionId, userMark, message)
            }
            PRESENT_FRIEND_EVENT -> {
                val presentId = parameters.next() as Long
                eventUserId = presentId
                val presentTime = parameters.next() as Long
                // Older records may lack the flag; it is then treated as true.
                val present = if (parameters.hasNext()) parameters.next() as Boolean else true
                ev = PresentFriendEvent(presentId, serverTime, presentTime, present)
            }
            PHOTO_EVENT -> {
                val photoId = parameters.next() as Long
                ev = PhotoChangedEvent(userId, serverTime, photoId)
            }
            BADGE_EVENT -> {
                val badgeId = parameters.next() as Long
                ev = UserChangedBadgeEvent(userId, serverTime, badgeId)
            }
            BADGE_ADDED_EVENT -> {
                val badgeId = parameters.next() as Long
                val badgePrice = parameters.next() as Long
                val badgeGivePrice = parameters.next() as Long
                ev = BadgeAddedEvent(userId, serverTime, badgeId, badgePrice, badgeGivePrice)
            }
            BADGE_CHANGED_EVENT -> {
                val oldBadgeId = parameters.next() as Long
                val newBadgeId = parameters.next() as Long
                ev = BadgePriceChangedEvent(userId, serverTime, oldBadgeId, newBadgeId)
            }
            // Both sticker codes share one layout; the final argument is true only for the
            // new-sticker code, and the gift ids are optional and default to an empty array.
            STICKER_NEW_EVENT, STICKER_PROMO_EVENT -> {
                val stickersIds = parameters.next() as Array<Long>
                val promo = parameters.next() as Boolean
                var giftIds: Array<Long?> = arrayOf()
                if (parameters.hasNext()) {
                    giftIds = parameters.next() as Array<Long?>
                }
                ev = StickerPromoEvent(userId, serverTime, stickersIds, promo, giftIds,
                        type == STICKER_NEW_EVENT)
            }
            PRESENT_ADDED_EVENT -> {
                val presentId = parameters.next() as Long
                val presentTime = parameters.next() as Long
                val presentPrice = parameters.next() as Long
                ev = PresentNewEvent(userId, serverTime, presentId, presentTime, presentPrice)
            }
            PRESENT_PROMO_EVENT -> {
                val presentId = parameters.next() as Long
                val presentTime = parameters.next() as Long
                ev = PresentPromoEvent(userId, serverTime, presentId, presentTime)
            }
            PHOTO_IN_ALBUM -> {
                // The first parameter of this type is read and discarded so the second can be
                // taken as the status user id.
                parameters.next()
                val userIdStatus = parameters.next() as Long
                ev = PhotoInAlbumEvent(userId, serverTime, userIdStatus)
            }
            STATUS_REPOST -> {
                val text = parameters.next() as String
                val originalUser = UserInfoFactory.getInstance().getUser(parameters.next())
                ev = StatusChangedEvent(userId, serverTime, likesCounter, myActionId, userMark,
                        text, originalUser)
            }
            CONTENT_POST -> {
                val eventId = parameters.next() as Long
                val text = parameters.next() as String
                // The photo list may be null here, which leaves filesData empty; each photo array
                // keeps only its first two entries.
                val photoDataList = parameters.next() as ICollection?
                val filesData = arrayListOf<Array<Long>>()
                photoDataList?.toArray()?.forEach { photo ->
                    (photo as Array<Long>).let { photoData ->
                        val fileData = arrayOf(
                                photoData[0].toLong(),
                                photoData[1].toLong()
                        )
                        filesData.add(fileData)
                    }
                }
                ev = ContentPostEvent(
                        userId,
                        serverTime,
                        likesCounter,
                        myActionId,
                        userMark,
                        commentsCounter,
                        shares,
                        privacyType,
                        contextPrivacyType,
                        eventId,
                        text,
                        filesData
                )
            }
            CONTENT_REPOST -> {
                val eventId = parameters.next() as Long
                val text = parameters.next() as String
                // Unlike CONTENT_POST, this cast does not allow null, so the photo list must be
                // present.
                val photoDataList = (parameters.next() as ICollection).toArray()
                val filesData = arrayListOf<Array<Long>>()
                photoDataList.forEach { photo ->
                    (photo as Array<Long>).let { photoData ->
                        val fileData = arrayOf(
                            photoData[0].toLong(),
                            photoData[1].toLong()
                        )
                        filesData.add(fileData)
                    }
                }
                val originalUser = UserInfoFactory.getInstance().getUser(parameters.next())
                ev = ContentPostEvent(
                    userId,
                    serverTime,
                    likesCounter,
                    myActionId,
                    userMark,
                    commentsCounter,
                    shares,
                    eventId,
                    privacyType,
                    contextPrivacyType,
                    text,
                    filesData,
                    originalUser
                )
            }
            else -> ev = UnsupportedEvent(userId, serverTime)
        }

        // Only the friendship filter can leave ev null here, since every other branch, the
        // fallback included, builds an event.
        if (ev == null) {
            return null
        }

        // Reusing an existing instance means any code already holding it sees the new mark, likes
        // and server time instead of a second copy.
        var e: Event? = null
        val events = EventsComponent.get().getEvents()
        // Matching relies on Event equality, so the refreshed instance is the first equal element
        // in the list.
        if (events.contains(ev)) {
            e = events[events.indexOf(ev)]
        } else {
            // Uses eventUserId, so for a friend's present event the lookup goes to the user named
            // by the present id.
            val user = userStorage.getUser(eventUserId)
            if (ev == user.lastStatusEvent) {
                e = user.lastStatusEvent
            }
        }
        if (e != null) {
            e.userMark = userMark
            e.likesCounter = likesCounter
            // A photo change also carries over the new photo id.
            if (e is PhotoChangedEvent && ev is PhotoChangedEvent) {
                e.newPhotoId = ev.newPhotoId
            }
            e.serverTime = ev.serverTime
            ev = e
        }

        // This check uses the storage component from Components; if that component is null, the
        // flag stays unset.
        val userStorage = Components.getUserStorageComponent()
        if (userStorage != null && userStorage.isCurrentUser(eventUserId)) {
            ev.isShownForUser = true
        }

        // The outer collection may end after the parameters, and the event is then returned as is.
        if (!iterator.hasNext())
            return ev

        // The third element is skipped; a fourth element, if present, is an array of collections.
        iterator.next()
        if (!iterator.hasNext())
            return ev

        val gst = (iterator.next() as Array<ICollection>)
        val userInfo = UserInfoFactory.getInstance()
        val list = ArrayList<UserInfo>(gst.size)
        // Each collection is resolved into a UserInfo through UserInfoFactory.
        for (object_status in gst) {
            list.add(userInfo.getUser(object_status))
        }

        return ev
    }
}
