/*
 * Turns user-scoped events into push notifications: photo and album uploads, content posts,
 * comments, likes, casino invites, friendship requests, stream start and end, and new guests. Each
 * public method builds a notification user, localized texts, a type string and image flows, then
 * hands them to INotificationsUseCases.addNotification. The guest stream is subscribed once at
 * construction and kept in a CompositeDisposable until destroy(). destroy() disposes it and
 * cancels all notifications. Most paths return early while userUseCases.needShowCommandPush() is
 * true.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.os.Bundle

import androidx.core.os.bundleOf

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.helpers.getImageFlows
import drug.vokrug.notifications.push.domain.helpers.toNotificationUser
import drug.vokrug.objects.business.Guest
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.user.IFriendsUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

@UserScope
class NotificationsUserScopeUseCases(
    private val notificationsUseCases: INotificationsUseCases,
    private val userUseCases: UserUseCases,
    private val imageUseCases: IImageUseCases,
    private val friendsUseCases: IFriendsUseCases,
    guestComponent: GuestsComponent,
    configUseCases: IConfigUseCases,
) : IDestroyable {

    /**
     * Holds the guest-stream subscription for the life of this object. It is disposed only in
     * destroy().
     */
    private val foreverDisposables = CompositeDisposable()

    /**
     * Fixed once per instance, so every guest notification from this object passes the same
     * uniqueId no matter which guests triggered it.
     */
    private val guestUniqueId = System.currentTimeMillis()

    /**
     * May be null. Because callers compare isEnabled(owner) with == false, a null config and an
     * enabled config behave differently per caller: album events are dropped and content posts go
     * through.
     */
    private val statusNotificationConfig: StatusNotificationConfig? = configUseCases.getJson(
        Config.STATUS_PUSH,
        StatusNotificationConfig::class.java
    )

    /**
     * Subscribing here starts guest notifications as soon as the scope builds this object. No
     * separate start call exists.
     */
    init {
        guestComponent.guests()
            .handleGuests()
    }

    /**
     * Notifies only when a config exists and reports itself disabled for the owner. A null config
     * gives null == false, which is false, so nothing is shown.
     */
    fun newPhotoAlbumEvent(event: Event, photoId: Long?) {
        val owner = userUseCases.getUser(event.userId)
        if (statusNotificationConfig?.isEnabled(owner) == false) {
            newPhotoEvent(event, photoId, owner)
        }
    }

    /**
     * Unlike album events, uploads skip the status-config check.
     */
    fun newPhotoUploadEvent(event: Event, photoId: Long?) {
        val owner = userUseCases.getUser(event.userId)
        newPhotoEvent(event, photoId, owner)
    }

    private fun newPhotoEvent(event: Event, photoId: Long?, owner: UserInfo) {
        if (userUseCases.needShowCommandPush()) return
        val user = userUseCases.getSharedUser(event.userId).toNotificationUser()
        val text = L10n.localizeSex("new_album_photo", owner.isMale)
        // Falls back to a null, non-stub image when photoId is null or getBigSizeRef returns null.
        // That way the notification still gets a big-image flow that emits once.
        val imageFlow = (photoId?.let { ImageType.AVATAR.getBigSizeRef(photoId)?.getImageFlow() }
            ?: Flowable.just(NotificationImageState(null, false)))
        // A missing serverId maps to uniqueId 0. The small image is always the sender's avatar
        // list ref.
        notificationsUseCases.addNotification(
            type = "NEWS_IMAGE_POST",
            texts = listOf(
                NotificationDataString(
                    text = text,
                    id = event.serverTime
                )
            ),
            user = user,
            uniqueId = event.serverId ?: 0L,
            notificationImageFlows = NotificationImageFlows(imageFlow = ImageType.AVATAR.getListRef(user.photoId).getImageFlow(), bigImageFlow = imageFlow)
        )
    }

    fun newContentPostEvent(event: ContentPostEvent) {
        if (userUseCases.needShowCommandPush()) return
        val owner = userUseCases.getUser(event.userId)
        // Here a null config lets the post through, since only an explicit false stops it.
        if (statusNotificationConfig?.isEnabled(owner) == false) return
        val user = userUseCases.getSharedUser(event.userId).toNotificationUser()
        // Appends the post text after a colon only when it is non-empty. For example, text
        // "sunset" gives "<localized>: sunset", while null or "" gives just the localized phrase.
        val contentText = event.contentText.let { text ->
            var result = L10n.localizeSex("notification_new_photo", user.sex)
            if (!text.isNullOrEmpty()) result += ": $text"
            result
        }
        // A big image is requested only for IMAGE posts whose first content entry holds a non-null
        // id. All other posts get a stub-free empty state.
        val imagePostFlow = if (event.contentType == ContentPostEvent.ContentType.IMAGE) {
            val postId = event.contents[0][0]
            if (postId == null) {
                Flowable.just(NotificationImageState(null, false))
            } else {
                ImageType.PHOTO_NEWS.getRef(postId).getImageFlow()
            }
        } else {
            Flowable.just(NotificationImageState(null, false))
        }

        notificationsUseCases.addNotification(
            type = "NEWS_CONTENT",
            texts = listOf(
                NotificationDataString(
                    text = contentText,
                    id = event.serverTime
                )
            ),
            user = user,
            uniqueId = event.serverId ?: 0L,
            notificationImageFlows = NotificationImageFlows(imageFlow = ImageType.AVATAR.getListRef(user.photoId).getImageFlow(), bigImageFlow = imagePostFlow)
        )
    }

    /**
     * Has no needShowCommandPush guard. The casino URL travels in the bundle under
     * "inviteToCasinoServerId".
     */
    fun casinoInvite(user: UserInfo, casinoUrl: String) {
        val notificationUser = user.toSharedUser().toNotificationUser()
        notificationsUseCases.addNotification(
            type = "CASINO_INVITE",
            texts = listOf(),
            user = notificationUser,
            notificationImageFlows = notificationUser.getImageFlows(imageUseCases),
            bundle = bundleOf("inviteToCasinoServerId" to casinoUrl)
        )
    }

    /**
     * Also unguarded by needShowCommandPush. The user is resolved from the shared-user store by
     * id.
     */
    fun newFriendshipRequest(userId: Long) {
        val notificationUser = userUseCases.getSharedUser(userId).toNotificationUser()
        notificationsUseCases.addNotification(
            type = "FRIENDSHIP_REQUEST",
            texts = listOf(),
            user = notificationUser,
            notificationImageFlows = notificationUser.getImageFlows(imageUseCases)
        )
    }

    /**
     * The text is the localized phrase, one space, then sourceString, and eventId is used as
     * uniqueId.
     */
    fun newContentPostComment(user: UserInfo, eventId: Long, sourceString: String) {
        if (userUseCases.needShowCommandPush()) return
        val notificationUser = user.toSharedUser().toNotificationUser()

        notificationsUseCases.addNotification(
            type = "NEWS_COMMENT",
            texts = listOf(NotificationDataString(L10n.localizeSex("notification_comment_your_post_sex", user.isMale) + " " + sourceString)),
            user = notificationUser,
            uniqueId = eventId,
            notificationImageFlows = notificationUser.getImageFlows(imageUseCases)
        )
    }

    /**
     * Passes isPhoto = true, which selects the NEWS_IMAGE_LIKE type.
     */
    fun newContentPostPhotoLike(user: UserInfo, eventId: Long) =
        addNewsContentLikeNotification(user, eventId, true)

    fun newContentPostLike(user: UserInfo, eventId: Long) =
        addNewsContentLikeNotification(user, eventId, false)

    /**
     * A null userId or a non-friend always gets the notification. The option check applies only to
     * friends.
     */
    fun newStream(user: UserInfo, streamId: Long) {
        val userId = user.userId
        // Streams of friends are only announced when option 32 is enabled
        if (userId != null && friendsUseCases.isFriend(userId) && !user.isOptionEnabled(32L)) return
        val notificationUser = user.toSharedUser().toNotificationUser()
        notificationsUseCases.addNotification(
            type = "VIDEO_STREAM",
            texts = listOf(),
            user = notificationUser,
            notificationImageFlows = notificationUser.getImageFlows(imageUseCases),
            bundle = Bundle().apply { putString("videoStreamId", streamId.toString()) }
        )
    }

    /**
     * Uses only the avatar flow, with no big image and no needShowCommandPush guard. The stream id
     * is sent as a string in the bundle.
     */
    fun streamEnd(user: UserInfo, streamId: Long) {
        val notificationUser = user.toSharedUser().toNotificationUser()
        notificationsUseCases.addNotification(
            type = "VIDEO_STREAM_END",
            texts = listOf(),
            user = notificationUser,
            notificationImageFlows = NotificationImageFlows(imageFlow = ImageType.AVATAR.getListRef(notificationUser.photoId).getImageFlow()),
            bundle = Bundle().apply { putString("videoStreamId", streamId.toString()) }
        )
    }

    /**
     * The type string is the enum constant's name, so both like kinds share one code path and
     * differ only in type.
     */
    private fun addNewsContentLikeNotification(user: UserInfo, eventId: Long, isPhoto: Boolean) {
        if (userUseCases.needShowCommandPush()) return
        val notificationUser = user.toSharedUser().toNotificationUser()
        val name =
            (if (isPhoto) NotificationTypes.NEWS_IMAGE_LIKE else NotificationTypes.NEWS_LIKE).name

        notificationsUseCases.addNotification(
            type = name,
            texts = listOf(),
            user = notificationUser,
            uniqueId = eventId,
            notificationImageFlows = notificationUser.getImageFlows(imageUseCases),
        )
    }

    /**
     * Keeps only the newest guest list under backpressure and emits at most one list every 5
     * seconds. It drops nulls and guests not marked new, and skips windows left empty. For
     * example, [null, A(new), B(old), C(new)] becomes [A, C]. That yields one notification showing
     * A with count 2.
     */
    private fun Flowable<out List<Guest?>>.handleGuests() {
        IOScheduler.subscribeOnIO(
            this
                .onBackpressureLatest()
                .sample(5, TimeUnit.SECONDS)
                .filter { it.isNotEmpty() }
                .map { it.filterNotNull() }
                .map { list -> list.filter { it.isNewGuest } }
                .filter { it.isNotEmpty() }
        )
            .subscribeWithLogError { guests ->
                if (userUseCases.needShowCommandPush()) return@subscribeWithLogError
                // Nothing is posted if the first new guest has no user attached.
                guests.first().user?.toSharedUser()?.toNotificationUser()?.let {
                    notificationsUseCases.addNotification(
                        type = "GUEST",
                        user = it,
                        uniqueId = guestUniqueId,
                        notificationImageFlows = it.getImageFlows(imageUseCases),
                        count = guests.size
                    )
                }
            }
            .storeToComposite(foreverDisposables)
    }

    /**
     * Disposing first stops the guest stream from posting again after all notifications are
     * cancelled.
     */
    override fun destroy() {
        foreverDisposables.dispose()
        notificationsUseCases.cancelAllNotifications()
    }

    /**
     * Loads the image untransformed and maps each ImageState emission to the notification's image
     * state.
     */
    private fun ImageReference.getImageFlow(): Flowable<NotificationImageState> =
        imageUseCases.getImage(this, Transformation.NONE)
            .map { it.toNotificationImageState() }

    companion object {
        /**
         * Any state other than COMPLETE, such as loading or failed, is flagged as a stub, while
         * the image is passed through as is.
         */
        private fun ImageState.toNotificationImageState() =
            NotificationImageState(image = image, isStub = state != ImageState.State.COMPLETE)
    }
}
