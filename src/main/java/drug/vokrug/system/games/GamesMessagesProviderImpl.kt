/*
 * Adapts the app's conversation use cases to the games messaging interface by turning chats and
 * messages into GamesThread and GamesMessage values keyed by the opponent's user id as a string.
 * getMessageThread records one open thread in currentThread. When a thread is opened, it marks the
 * previous thread hidden and the new one shown; clearSubs marks it hidden again. Text sends are
 * held in compositeDisposable until clearSubs clears them. newMessagesFlow merges incoming message
 * events with successful send answers and resolves each chat to its dialog opponent.
 */
package drug.vokrug.system.games

import android.util.Log

import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.games.GamesMessage
import drug.vokrug.games.GamesThread
import drug.vokrug.games.GamesThreadWithMessages
import drug.vokrug.games.IGamesMessagesProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.isGhostMessage
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VoteMessage

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class GamesMessagesProviderImpl(
    private val conversationUseCases: IConversationUseCases,
    userUseCases: UserUseCases
) : IGamesMessagesProvider {

    private val compositeDisposable = CompositeDisposable()
    private val currentUserId = userUseCases.getCurrentUserId()
    /**
     * Starts at 0 and changes only when getMessageThread is called with a null lastMessageId;
     * calls that pass a lastMessageId read messages for this stored peer, not for their userId
     * argument.
     */
    private var currentThread: Long = 0
    private val chunkSize: Int = Config.MESSAGES_LIST_CHUNK_KEY.getInt()

    /**
     * Takes a single snapshot of the chat list and keeps only dialogs; a dialog with no resolvable
     * opponent gets an empty string as its id.
     */
    override fun getMessageThreads(): Flowable<Array<GamesThread>> =
        conversationUseCases.getChatsListWithChats().take(1)
            .map {
                it.filter { it.dialog }
                    .map {
                        GamesThread(
                            conversationUseCases.getDialogOpponentId(it)?.toString() ?: "",
                            Components.getIDateTimeUseCases().getLocalTime(it.timestamp),
                            it.unreadCount.toInt()
                        )
                    }.toTypedArray()
            }

    override fun getMessageThread(userId: String, lastMessageId: String?): Flowable<GamesThreadWithMessages> {
        Log.e("Casino", "getMessageThread $userId $lastMessageId")
        // A null lastMessageId means a thread is being opened. chatIsHide runs first because it
        // reads currentThread before the new id overwrites it. userId.toLong() throws on
        // non-numeric input.
        if (lastMessageId == null) {
            chatIsHide()
            currentThread = userId.toLong()
            conversationUseCases.chatIsShown(ChatPeer(ChatPeer.Type.USER, currentThread))
        }
        val peer = ChatPeer(ChatPeer.Type.USER, currentThread)
        // Each emission asks ensureMinMessagesCount to load more history. The filter lets a list
        // through once it reaches chunkSize or hasMore is false: with chunkSize 20, 12 messages
        // with hasMore true are dropped, while 20 messages pass and take(1) completes the stream.
        // The last field is 1 when no more history exists.
        return conversationUseCases.getMessagesWithHasMore(peer)
            .doOnNext { conversationUseCases.ensureMinMessagesCount(peer) }
            // wait for a full chunk, or for the history to be exhausted
            .filter { it.first.size >= chunkSize || !it.second }
            .take(1)
            .map { (list, hasMore) ->
                GamesThreadWithMessages(
                    userId,
                    list.map { toGamesMessage(it) },
                    if (hasMore) 0 else 1
                )
            }
    }

    override fun postMessage(userId: String, text: String) {
        // Errors are passed to handleThrowable and then swallowed, so each send completes; its
        // disposable stays in compositeDisposable until clearSubs.
        conversationUseCases.sendTextMessage(ChatPeer(ChatPeer.Type.USER, userId.toLong()), text, "Games")
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { }
            .storeToComposite(compositeDisposable)
    }

    override fun newMessagesFlow(): Flowable<Pair<String, GamesMessage>> {
        val messageEventFlowable = conversationUseCases.getMessageEvents()
            .map { msgEvent -> msgEvent.chatId to msgEvent.message }
            .toGameMessage()

        // Only successful sends carrying a message pass, which the !! in the next step relies on.
        val messageSendFlowable = conversationUseCases.getSendMessageAnswer()
            .filter { it.state == SendingMessageState.State.SUCCESS && it.message != null }
            .map { it.chatId to it.message!! }
            .toGameMessage()

        return Flowable.merge(messageEventFlowable, messageSendFlowable)
    }

    override fun clearSubs() {
        compositeDisposable.clear()
        chatIsHide()
    }

    private fun chatIsHide() {
        // The check is on the current user id, not on currentThread.
        if (currentUserId != 0L) {
            conversationUseCases.chatIsHide(ChatPeer(ChatPeer.Type.USER, currentThread))
        }
    }

    private fun toGamesMessage(message: IMessage): GamesMessage {
        // Text is shown only for non-ghost text messages. Ghost text and the listed media types
        // get a localized description instead, and any other type localizes an empty key. The last
        // field is 1 when the current user sent the message.
        val isText = message is TextMessage
        val showText = isText && !message.isGhostMessage()
        val text = if (showText) (message as TextMessage).text else null
        val descr = if (!showText) L10n.localize(when {
            isText        -> "games_message_ghost"
            message is PresentMessage -> "games_message_present"
            message is VoteMessage -> "games_message_vote"
            message is StickerMessage -> "games_message_sticker"
            message is PhotoMessage -> "games_message_photo"
            message is VideoMessage -> "games_message_video"
            message is AudioMessage -> "games_message_audio"
            else -> ""
        }) else null
        return GamesMessage(
            message.id.toString(),
            Components.getIDateTimeUseCases().getLocalTime(message.time),
            text,
            descr,
            if (message.senderId == currentUserId)  1 else 0)
    }

    // Maps chat ids to dialog opponent ids, dropping chats without an opponent
    private fun Flowable<Pair<Long, IMessage>>.toGameMessage(): Flowable<Pair<String, GamesMessage>> =
        this.flatMap { chatId_message ->
            conversationUseCases.takeOneChat(ChatPeer(ChatPeer.Type.CHAT, chatId_message.first))
                .map { chat -> (conversationUseCases.getDialogOpponentId(chat) ?: 0L) to chatId_message.second }
        }
            .filter { it.first != 0L}
        .map { pair -> pair.first.toString() to toGamesMessage(pair.second) }
}
