/*
 * Turns incoming chat messages into push notifications, and removes them when chats are shown on
 * screen or deleted. Message events are collected in half-second batches. Messages from the
 * current user are dropped, the rest are grouped per chat, and each group is joined with its chat
 * and its loaded senders. Batches for chats currently on screen are suppressed. The others reach
 * setNewMessages, which builds text lines, picks a notification type and image flows, and hands
 * them to the notifications use cases. All three subscriptions start in init and live until
 * destroy disposes them.
 */
package drug.vokrug.messaging.chat.domain.chats

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.px
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

@UserScope
class ChatNotificationsUseCases(
    context: Context,
    private val chatsUseCases: IChatsUseCases,
    private val messageUseCases: IMessagesUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val imageUseCases: IImageUseCases,
    private val notificationsUseCases: INotificationsUseCases
): IDestroyable {

    /**
     * Pixel size used as both width and height when composing the split avatar of a group chat.
     */
    private val chatAvaImageSize = px(context, 66)
    /**
     * Fallback bitmap for group chats with no avatar users, and the placeholder emitted while a
     * split avatar is still loading.
     */
    private val chatAvaStub = BitmapFactory.decodeResource(context.resources, R.drawable.ic_chat)
    /**
     * Holds every subscription made in init, so one dispose in destroy stops them all.
     */
    private val foreverDisposables = CompositeDisposable()

    init {
        // This one stream serves two purposes: it is the latest-value source for suppression, and
        // it clears notifications when chats appear. withLatestFrom drops batches that arrive
        // before it has emitted at least once.
        val peersForShownChats = chatsUseCases.getPeersForShownChats()
        foreverDisposables.add(
                IOScheduler.subscribeOnIO(
                        sortedChatsWithNewMessagesEvents()
                                .withLatestFrom(peersForShownChats, BiFunction { sortedChat: Triple<Chat, List<NewMessageEvent>, Map<Long, User>>, openChats: List<ChatPeer> ->
                                    val chat = sortedChat.first
                                    // a chat that is open on screen gets no new messages to notify about
                                    if (openChats.contains(ChatPeer(ChatPeer.Type.CHAT, chat.id))) {
                                        // The emptied list is what lets the filter below drop this
                                        // item; chats with a non-positive id are dropped there as
                                        // well.
                                        Triple(chat, emptyList<NewMessageEvent>(), emptyMap<Long, User>())
                                    } else {
                                        sortedChat
                                    }
                                })
                                .filter { (chat, newMessageEvents, _) -> newMessageEvents.isNotEmpty() && chat.id > 0L }
                ).subscribeWithLogError { (chat, newMessageEvents, users) ->
                    setNewMessages(chat, newMessageEvents, users, chatsUseCases.getChatTitle(chat))
                }
        )
        // Every time a non-empty set of chats is shown, all notification types for each of them
        // are cleared.
        foreverDisposables.add(
                IOScheduler.subscribeOnIO(
                        peersForShownChats.filter { it.isNotEmpty() }
                ).subscribeWithLogError { peers ->
                    for (peer in peers) {
                        deleteChatNotifications(peer.id)
                    }
                }
        )
        foreverDisposables.add(
                IOScheduler.subscribeOnIO(
                        chatsUseCases.getRepositoryChatStates()
                ).subscribeWithLogError {
                    // Only the deletion state clears notifications; every other repository state
                    // is ignored.
                    if (it.state == RepositoryChatState.State.CHAT_DELETED) {
                        deleteChatNotifications(it.peer.id)
                    }
                }
        )
    }

    /**
     * Example: one window holds two events for chat 7 and one for chat 9, and none are from the
     * current user. That yields two groups. Each group emits once takeOneChat and the senders'
     * first loaded users are both available. associateBy keeps one entry per userId when a sender
     * repeats. If every event in a window comes from the current user, the grouping is empty and
     * nothing is emitted.
     */
    private fun sortedChatsWithNewMessagesEvents(): Flowable<Triple<Chat, List<NewMessageEvent>, Map<Long, User>>> =
            messageUseCases.getMessageEvents()
                    .buffer(500L, TimeUnit.MILLISECONDS)
                    .filter { it.isNotEmpty() }
                    .map { list ->
                        list.filter { !userUseCases.isCurrentUser(it.message.senderId) }
                                .groupBy { it.chatId }
                    }
                    .flatMapIterable { it.entries }
                    .map { chatWithMessage -> Pair(ChatPeer(ChatPeer.Type.CHAT, chatWithMessage.key), chatWithMessage.value) }
                    .flatMap { (peer, messageEvents) ->
                        val usersFlow = Flowable.fromIterable(messageEvents)
                                .flatMap { userUseCases.getLoadedSharedUserObserver(it.message.senderId).take(1L) }
                                .toList()
                                .map { userInfoList -> userInfoList.associateBy { it.userId } }
                                .toFlowable()
                        // zip emits a single triple; if takeOneChat completes without a value, the
                        // group produces no notification.
                        Flowable.zip(chatsUseCases.takeOneChat(peer), usersFlow, BiFunction { chat: Chat, usersMap: Map<Long, User> ->
                            Triple(chat, messageEvents, usersMap)
                        })
                    }

    /**
     * One text line is built per message, in batch order. The last event decides the sender, the
     * notification type and the preview image.
     */
    private fun setNewMessages(chat: Chat, newMessageEvents: List<NewMessageEvent>, users: Map<Long, User>, chatTitle: String) {
        val messages = newMessageEvents.map { it.message }
        val raws = messages.map {
            val sender = users.get(it.senderId)
            // An unknown sender leaves the nick null, so group lines get no prefix, and the sex
            // defaults to true.
            NotificationDataString(getMessageText(it, sender?.nick, sender?.sex ?: true, chat.dialog), it.id)
        }
        // firstMessage actually holds the message of the last event in the batch.
        val lastEvent = newMessageEvents.last()
        val firstMessage = lastEvent.message

        var image: Flowable<NotificationImageState> = Flowable.empty()
        // If that message's sender was not loaded, the whole notification is skipped.
        val sender = users[firstMessage.senderId]?.let {
            toNotificationUser(it)
        } ?: return

        // A photo preview is attached only for a one-message batch whose photo media is available
        // and whose sender is a friend; otherwise the image flow stays empty.
        if (messages.size == 1 && firstMessage is PhotoMessage) {
            if (firstMessage.mediaAvailable && friendsUseCases.isFriend(sender.userId)) {
                image = getImageFlow(ImageType.PHOTO_MESSAGE.getRef(firstMessage.mediaId))
            }
        }
        // When needShowCommandPush returns true, nothing is added or deleted here.
        if(!userUseCases.needShowCommandPush()) {
            val isDialog = chat.dialog
            val avatar = if (chat.dialog) getImageFlow(sender.photoId) else getChatImageFlow(chat)
            // The bundle carries the dialog flag as the string "true" or "false".
            val context = Bundle()
            context.putString("dialog", isDialog.toString())
            // Order matters for dialogs: toTop beats the NEW folder, which beats present and vote.
            // Example: a present in a NEW-folder dialog gives CHAT_WITH_STRANGE. Group chats
            // always get CHAT.
            val notificationType = when {
                isDialog -> when {
                    lastEvent.toTop -> NotificationTypes.CHAT_TO_TOP
                    chat.folderIds.contains(ChatFolderType.NEW.id) -> NotificationTypes.CHAT_WITH_STRANGE
                    firstMessage is PresentMessage -> NotificationTypes.PRESENT
                    firstMessage is VoteMessage -> NotificationTypes.VOTE
                    else -> NotificationTypes.CHAT
                }
                else -> NotificationTypes.CHAT
            }.name
            // A sender equal to the current user removes the notification of the chosen type
            // instead of adding one.
            if (sender.userId == userUseCases.getCurrentUserId()) {
                notificationsUseCases.deleteNotification(notificationType, chat.id)
            } else {
                notificationsUseCases.addNotification(notificationType, raws, chatTitle, sender, chat.id, NotificationImageFlows(avatar, image), context)
            }
        }
    }

    /**
     * With several users, the split image comes synchronously from the fast cache when possible.
     * Otherwise the stub is emitted flagged as loading, followed by the loaded bitmap. With one
     * user, that user's avatar is used. With none, the stub is emitted not flagged as loading.
     */
    private fun getChatImageFlow(chat: Chat): Flowable<NotificationImageState> {
        val chatUsers = chatsUseCases.getUsersForAva(chat)
        return when {
            chatUsers.size > 1 -> {
                val ava = ImageType.AVATAR.getListRef(0L)
                val paths = chatUsers.map { it.photoId to it.nick }
                val fastSyncFrom = IImageLoader.instance.getSplitImageFromFastCache(ava.type, paths, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                if (fastSyncFrom != null) {
                    Flowable.just(NotificationImageState(fastSyncFrom, false))
                } else {
                    IImageLoader.instance.getSplitImage(ava.type, paths, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                            .map { (bitmap, _) -> NotificationImageState(bitmap, false) }
                            .toFlowable()
                            .startWith(NotificationImageState(chatAvaStub, true))
                }
            }
            chatUsers.size == 1 -> getImageFlow(ImageType.AVATAR.getListRef(chatUsers.firstOrNull()?.photoId ?: 0L))
            else -> Flowable.just(NotificationImageState(chatAvaStub, false))
        }
    }

    /**
     * The boolean stays true until the image state reaches COMPLETE, marking earlier bitmaps as
     * provisional.
     */
    private fun getImageFlow(imageRef: ImageReference): Flowable<NotificationImageState> =
            imageUseCases.getImage(imageRef, Transformation.NONE)
                    .map { (_, _, state, bitmap) -> NotificationImageState(bitmap, state != ImageState.State.COMPLETE) }

    private fun getImageFlow(photoId: Long) = getImageFlow(ImageType.AVATAR.getListRef(photoId))

    private fun toNotificationUser(user: User): NotificationUser = NotificationUser(user.userId, user.photoId, user.age.toInt(), user.sex, user.nick)

    /**
     * Covers each of the five types setNewMessages can post, because the caller does not know
     * which one was used for this chat.
     */
    private fun deleteChatNotifications(chatId: Long) {
        for (type in listOf(NotificationTypes.CHAT, NotificationTypes.CHAT_TO_TOP, NotificationTypes.CHAT_WITH_STRANGE, NotificationTypes.PRESENT, NotificationTypes.VOTE)) {
            notificationsUseCases.deleteNotification(type.name, chatId)
        }
    }

    /**
     * Returns the message's own text for text messages and a localized label for the other known
     * types. Unknown types return an empty string, never prefixed.
     */
    private fun getMessageText(message: IMessage, nick: String?, isMale: Boolean, isDialog: Boolean): String {
        val format = when (message) {
            is TextMessage -> message.text
            is VoteMessage -> L10n.localize(if (message.vote) "action_button_vote_for" else "action_button_vote_against")
            is PresentMessage -> L10n.localize("notification_single_present")
            is StickerMessage -> L10n.localize("notifications_new_single_sticker")
            is PhotoMessage -> L10n.localize("notifications_new_single_photo")
            is AudioMessage -> L10n.localize("notifications_new_single_audio")
            is VideoMessage -> L10n.localize("notifications_new_single_video")
            is VideoStreamMessage -> L10n.localizeSex("streaming_notification_share_stream", isMale)
            else -> return ""
        }
        // In a group chat with a known nick, a photo becomes "nick: " plus the photo label;
        // dialogs never get the prefix.
        return if (!isDialog && nick != null) "$nick: $format" else format
    }

    /**
     * After this no batches are processed and no shown or deleted chats clear notifications.
     */
    override fun destroy() {
        foreverDisposables.dispose()
    }
}
