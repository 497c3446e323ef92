/*
 * Maps message kinds to stat labels and reports send, copy and delete events with chat context.
 * For each tracked operation it pairs one chat emission with the first emitted message list,
 * derives the dialog opponent's sex and relation category on the IO-subscribed chain, and
 * dispatches to the matching UnifyStatistics call. Each subscription is held in a shared
 * CompositeDisposable that destroy clears.
 */
package drug.vokrug.messaging.chat.domain.messages.stats

import io.reactivex.disposables.CompositeDisposable
import com.lannetia.stat.domain.IStatUseCases
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.model.MessageOperation
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases

class MessageStatsUseCase(
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val userRepo: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val statUseCases: IStatUseCases
) : IMessageStatsUseCase, IDestroyable {

    /**
     * Holds every pending tracking subscription so destroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Checked in order with an else fallback, so message types not listed here are reported as
     * unknown.
     */
    override fun convertMessageToStatType(message: IMessage): String =
        when (message) {
            is TextMessage      -> "text"
            is StickerMessage   -> "sticker"
            is PresentMessage   -> "present"
            is VoteMessage      -> "vote"
            is PhotoMessage     -> "photo"
            is VideoMessage     -> "video"
            is AudioMessage     -> "audio"
            is VideoStreamMessage -> "share_stream"
            is TopFanThanksMessage -> "thank_stream_fan"
            else                -> "unknown"
        }

    override fun destroy() {
        // clear disposes the held subscriptions but leaves the container usable, so later
        // trackMessageStats calls still register.
        compositeDisposable.clear()
    }

    override fun trackMessageStats(operation: MessageOperation, chatPeer: ChatPeer, @UnifyStatistics.MessageContentContent content: String, length: Int, source: String, messageId: Long, isMultiselect: Boolean, forAllParticipants: Boolean) {
        // Only the first emitted message list is used; it serves to tell whether the chat already
        // had messages.
        val latestMessages = messagesUseCases
            .getMessages(chatPeer)
                .take(1L)
        // withLatestFrom emits only when the chat source emits and the message list has already
        // produced a value; a chat emission before that is dropped and nothing is reported.
        compositeDisposable.add(chatsUseCases
            .takeOneChat(chatPeer)
                .withLatestFrom(
                        latestMessages,
                        ::Pair)
                .subscribeOnIO()
                .subscribeWithLogError {
                    val chat = it.first
                    val messages = it.second
                    // Only dialogs have a single opponent; group chats leave user null, which
                    // drives the group labels below.
                    val user = if (chat.dialog) chatParticipantsUseCases.getDialogOpponentId(chat) else null
                    val userSex = if (user != null) {
                        if (userRepo.getSharedUser(user).sex) {
                            "m"
                        } else {
                            "f"
                        }
                    } else {
                        "group"
                    }
                    // Order matters: a system user who is also a friend is reported as systemUser.
                    // Example: a dialog with a male friend gives userSex m and partnerCategory
                    // friend.
                    val partnerCategory = when {
                        user == null -> "group"
                        userRepo.isSystemUser(user) -> "systemUser"
                        friendsUseCases.isFriend(user) -> "friend"
                        else -> "stranger"
                    }
                    when (operation) {
                        MessageOperation.SEND -> {
                            // SEND alone also reports a recurring stat event keyed by the content
                            // type.
                            statUseCases.reportRecurringEvent("user_sent_chat_message", content, 10)
                            UnifyStatistics.clientSendMessage(content, chat.isGhost, messages.isNotEmpty(), length.toLong(), userSex, source, partnerCategory)
                        }
                        MessageOperation.COPY -> {
                            UnifyStatistics.clientCopyMessage(content, chat.isGhost, messages.isNotEmpty(), length.toLong(), userSex, source, partnerCategory)
                        }
                        MessageOperation.DELETE -> {
                            // The flag passed is the inverse of forAllParticipants, so a delete
                            // for everyone reports false; group chats report user id 0.
                            UnifyStatistics.clientDeleteMessage(content, !forAllParticipants, chat.isGhost, messages.isNotEmpty(), isMultiselect, chat.id, messageId, user ?: 0L, length.toLong(), userSex, source, partnerCategory)
                        }
                    }
                })
    }
}
