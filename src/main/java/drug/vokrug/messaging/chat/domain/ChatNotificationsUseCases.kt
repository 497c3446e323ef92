/*
 * Turns incoming chat message events into notifications and keeps those notifications in step with
 * what the user sees. Events are buffered for half a second and grouped per chat. Each group is
 * joined with its chat and its senders' loaded user records, then turned into a notification with
 * text lines, a title, a sender and image flows. Construction starts three subscriptions held in
 * one composite until destroy clears it: one posts notifications, one deletes them for chats on
 * screen, and one deletes them when a chat is reported deleted.
 */
package drug.vokrug.messaging.chat.domain

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle

import drug.vokrug.L10n
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.notifications.domain.INotificationsUseCases
import drug.vokrug.notifications.domain.NotificationDataString
import drug.vokrug.notifications.domain.NotificationImageFlows
import drug.vokrug.notifications.domain.NotificationImageState
import drug.vokrug.notifications.domain.NotificationTypes
import drug.vokrug.notifications.domain.NotificationUser
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChatNotificationsUseCases @Inject constructor(
        context: Context,
        private val conversationUseCases: IConversationUseCases,
        private val userUseCases: IUserUseCases,
        private val imageUseCases: IImageUseCases,
        private val notificationsUseCases: INotificationsUseCases
) : IDestroyable {
    /**
     * Side length in pixels of the combined group-chat avatar, used as both width and height of
     * the split image.
     */
    private val chatAvaImageSize = context.px(66)
    /**
     * Bitmap used for group chats with no avatar users, and as the first placeholder while a split
     * avatar loads.
     */
    private val chatAvaStub = BitmapFactory.decodeResource(context.resources, drug.vokrug.messaging.R.drawable.ic_chat)
    private val foreverDisposables = CompositeDisposable()

    init {
        sortedChatsWithNewMessages()
                // chats that are currently shown get no new notification messages
                .withLatestFrom(conversationUseCases.getPeersForShownChats()) { chatDataPair: Triple<Chat, List<IMessage>, Map<Long, User>>, chatsPeers: List<ChatPeer> ->
                    if (chatsPeers.contains(ChatPeer(ChatPeer.Type.CHAT, chatDataPair.first.id))) {
                        // The emptied triple is dropped by the filter below, which also drops
                        // chats whose id is not positive. withLatestFrom emits nothing until
                        // getPeersForShownChats has emitted once, so message groups arriving
                        // before that are lost.
                        Triple(chatDataPair.first, listOf<IMessage>(), mapOf<Long, User>())
                    } else {
                        chatDataPair
                    }
                }
                .filter { it.second.isNotEmpty() && it.first.id > 0L }
                .subscribe({
                    setNewMessages(it.first, it.second, it.third, conversationUseCases.getChatTitle(it.first))
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(foreverDisposables)

        // Opening a chat clears its notification: every time the nonempty list of shown peers
        // changes, each of those peers' notifications is deleted.
        conversationUseCases.getPeersForShownChats()
                .filter { it.isNotEmpty() }
                .subscribe({
                    it.forEach { peer ->
                        notificationsUseCases.deleteNotification("CHAT", peer.id)
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(foreverDisposables)

        conversationUseCases.getRepositoryChatStates()
                .subscribe({
                    if (it.state == RepositoryChatState.State.CHAT_DELETED) {
                        notificationsUseCases.deleteNotification("CHAT", it.peer.id)
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(foreverDisposables)
    }

    override fun destroy() {
        // clear disposes all three subscriptions; since they are only created in init, the object
        // stays silent afterwards.
        foreverDisposables.clear()
    }

    /**
     * Emits one triple per chat: the chat, its new messages in arrival order, and a map from
     * sender id to user.
     */
    private fun sortedChatsWithNewMessages() : Flowable<Triple<Chat, List<IMessage>, Map<Long, User>>> =
            conversationUseCases.getMessageEvents()
                    .buffer(500L, TimeUnit.MILLISECONDS)
                    .filter { it.isNotEmpty() }
                    .map {
                        // Example: events for chats 5, 7, 5 within one 500 ms window give two
                        // groups, chat 5 with two messages and chat 7 with one. mutableMapOf keeps
                        // insertion order, so groups come out in first-seen chat order.
                        val messagesGroupedByChat = mutableMapOf<Long, MutableList<NewMessageEvent>>()
                        for (event in it) {
                            messagesGroupedByChat.getOrPut(event.chatId) { mutableListOf() }
                                    .add(event)
                        }
                        // Downstream, each group is zipped with one chat from takeOneChat and a
                        // user map. The map emits only after every sender lookup has taken its
                        // first user, because toList waits for completion. A sender with several
                        // messages is looked up once per message, but associateBy keeps one entry
                        // per user id.
                        messagesGroupedByChat

                    }
                    .flatMapIterable { it.entries }
                    .map { chatWithMessage ->
                        Pair(ChatPeer(ChatPeer.Type.CHAT, chatWithMessage.key), chatWithMessage.value.map { it.message })
                    }
                    .flatMap { chatWithMessage ->
                        Flowable.zip(conversationUseCases.takeOneChat(chatWithMessage.first),
                                Flowable.fromIterable(chatWithMessage.second)
                                        .flatMap { userUseCases.getLoadedSharedUserObserver(it.senderId).take(1) }
                                        .toList()
                                        .map { it.associateBy { it.userId } }
                                        .toFlowable(),
                                BiFunction<Chat, Map<Long, User>, Triple<Chat, List<IMessage>, Map<Long, User>>>
                                { chat, usersMap ->
                                    Triple(chat, chatWithMessage.second, usersMap)
                                })
                    }

    /**
     * Builds one text line per message, keyed by message id, and posts them under the chat id. No
     * notification is posted if the last message's sender is missing from the map or cannot be
     * converted.
     */
    private fun setNewMessages(chat: Chat, messages: List<IMessage>, users: Map<Long, User>, chatTitle: String) {
        val data = messages.map {
            val user = users[it.senderId]
            // A sender missing from the map gives a null nick and defaults to male, so the line
            // carries no nick prefix.
            NotificationDataString(getMessageText(it, user?.nick, user?.sex ?: true, chat.dialog), it.id)
        }
        // The init filter guarantees messages is nonempty, which last() requires.
        val message = messages.last()
        val user = users[message.senderId] ?: return
        val notificationUser = user.toNotificationUser() ?: return
        var userPhotoImageFlow: Flowable<NotificationImageState> = Flowable.empty()
        // A second image is shown only for a single photo message whose media is available and
        // whose sender is a friend; otherwise that flow stays empty.
        if (messages.size == 1 && message is PhotoMessage) {
            if (message.mediaAvailable && userUseCases.isFriend(notificationUser.userId)) {
                userPhotoImageFlow = getImageFlow(ImageType.PHOTO_MESSAGE.getRef(message.mediaId))
            }
        }
        val isDialog = chat.dialog

        // The large image is the sender's avatar in a dialog and the chat avatar otherwise; the
        // bundle carries the dialog flag as the string "true" or "false".
        notificationsUseCases.addNotification(
                NotificationTypes.CHAT.name,
                data,
                chatTitle,
                notificationUser,
                chat.id,
                NotificationImageFlows(
                        if (chat.dialog) getImageFlow(notificationUser.photoId) else getChatImageFlow(chat),
                        userPhotoImageFlow
                ),
                Bundle().apply { putString("dialog", isDialog.toString()) }
        )
    }

    private fun getImageFlow(photoId: Long) = getImageFlow(ImageType.AVATAR.getListRef(photoId))

    /**
     * The boolean is true until the image state reaches COMPLETE, marking partial or loading
     * images.
     */
    private fun getImageFlow(ref: ImageReference): Flowable<NotificationImageState> =
            imageUseCases.getImage(ref, Transformation.NONE)
                    .map { NotificationImageState(it.image, it.state != ImageState.State.COMPLETE) }

    /**
     * One avatar user gives that user's avatar. Several give a split image, taken from the fast
     * cache or else loaded, with the stub flagged as loading emitted first. None give the stub
     * flagged as done.
     */
    private fun getChatImageFlow(chat: Chat): Flowable<NotificationImageState> {
        val usersForAva = conversationUseCases.getUsersForAva(chat)
        return when {
            usersForAva.size == 1 -> getImageFlow(ImageType.AVATAR.getListRef(usersForAva[0].photoId))
            usersForAva.size > 1 -> {
                // The reference built with id 0 is used only to read the avatar image type.
                val imageType = ImageType.AVATAR.getListRef(0).type
                val photoIdsWithNicks = usersForAva.map { Pair(it.photoId, it.nick) }
                val chatAvaImage = IImageLoader.getInstance().getSplitImageFromFastCache(imageType, photoIdsWithNicks, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                if (chatAvaImage != null) {
                    Flowable.just(NotificationImageState(chatAvaImage, false))
                } else {
                    IImageLoader.getInstance().getSplitImage(imageType, photoIdsWithNicks, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                            .map { NotificationImageState(it.first, false) }.toFlowable()
                            .startWith(NotificationImageState(chatAvaStub, true))
                }
            }
            else -> Flowable.just(NotificationImageState(chatAvaStub, false))
        }
    }

    private fun getMessageText(message: IMessage, nick: String?, isMale: Boolean, isDialog: Boolean) : String {
        val text = when (message) {
            is TextMessage -> message.text
            is VoteMessage -> L10n.localize(if (message.vote) "action_button_vote_for" else "action_button_vote_against")
            is PresentMessage -> L10n.localize("notification_single_present")
            is StickerMessage -> L10n.localize("notifications_new_single_sticker")
            is PhotoMessage -> L10n.localize("notifications_new_single_photo")
            is AudioMessage -> L10n.localize("notifications_new_single_audio")
            is VideoMessage -> L10n.localize("notifications_new_single_video")
            is VideoStreamMessage -> L10n.localizeSex("streaming_notification_share_stream", isMale)
            else -> ""
        }
        // Example: in a group chat, a photo message from a known user prefixes the nick and a
        // colon to the localized photo text, while in a dialog the text stands alone. An unknown
        // message type yields empty text.
        return if (isDialog || nick == null) text else "$nick: $text"
    }

    /**
     * Age is narrowed to Int for the notification user.
     */
    private fun User.toNotificationUser() = NotificationUser(userId, photoId, age.toInt(), sex, nick)
}
