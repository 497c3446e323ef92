/*
 * Connects chat features to a generic numbered-command server channel: each operation sends a
 * command code and an argument array through IServerDataSource and turns the reply or error into
 * AnswerTypes values. Incoming chat events come from listening to one command, and each packet is
 * flattened into single conversation events. History requests and message sends report through two
 * PublishProcessors, which callers reach via getMessagesListAnswer and getSendMessagesAnswer.
 * These processors do not replay, so subscribers must attach before the request. All send methods
 * share one routine that first publishes a locally built message and later publishes the server's
 * outcome for it.
 */
package drug.vokrug.messaging.chat.data

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class MessagesServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val fakeIdUseCases: IFakeIdUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val paidMessagesServerDataSource: IPaidMessagesServerDataSource,
    private val userUseCases: IUserUseCases
) : IMessagesServerDataSource{

    /**
     * Command codes passed as the first argument of every serverDataSource call in this class.
     */
    companion object {
        private const val CHAT_RECEIVE_EVENT = 142
        private const val CHAT_READ = 152
        private const val CHAT_SEND_TYPING_EVENT = 147
        private const val CHAT_RECEIVED = 151
        private const val MSG_SENDING = 8
        private const val SEND_STICKER = 128
        private const val MESSAGES_HISTORY = 12
        private const val DELETE_CHAT_HISTORY = 123
        private const val SHARE_STREAM = 221
    }

    /**
     * Starts disposed so the first requestMessages call goes through. While a history request is
     * still in flight, its subscription is not disposed and further history requests are dropped.
     */
    private var requestMessagesDisposable: Disposable = Disposables.disposed()
    private val messagesListAnswerProcessor = PublishProcessor.create<RequestMessagesListAnswer>()
    private val sendMessagesAnswerProcessor = PublishProcessor.create<SendMessageAnswer>()
    val compositeDisposable = CompositeDisposable()

    /**
     * clear disposes what the container holds but leaves it usable, unlike dispose.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * Server time is read once per incoming packet and passed to parseEvent with the id getter;
     * flatMap then emits each resulting event separately, so a packet yielding an empty list emits
     * nothing.
     */
    override fun listenChatsEvents(lastMessageIdGetter: (ChatPeer) -> Long): Flowable<IConversationEvent> =
            serverDataSource
                    .listen(CHAT_RECEIVE_EVENT)
                    .map { parseEvent(it, timeUseCases.getServerTime(), lastMessageIdGetter, userUseCases) }
                    .flatMap { Flowable.fromIterable(it) }

    /**
     * Each map entry becomes a two-element array, e.g. {5 to 9, 12 to 14} is sent as [[5, 9], [12,
     * 14]]; an empty map sends an empty array, and any reply is discarded.
     */
    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) {
        serverDataSource.requestWithIgnoreResult(CHAT_RECEIVED,
                receivedMessages
                .toList()
                .map { (firstId, lastId) -> arrayOf(firstId, lastId) }
                .toTypedArray())
    }

    override fun deleteHistory(chatId: Long, newestMessageId: Long) {
        // A zero or negative id is treated as nothing to delete, and no command is sent.
        if (newestMessageId > 0) {
            serverDataSource.requestWithIgnoreResult(DELETE_CHAT_HISTORY, listOf(chatId, newestMessageId).toTypedArray())
        }
    }

    /**
     * Ids of zero or below yield (ERROR, false) without contacting the server. Otherwise the first
     * reply element is the validation flag, and an empty reply counts as false. Remote errors map
     * to ERROR; every other error, including timeouts, maps to TIMEOUT.
     */
    override fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerTypes, Boolean>> {
        return if (messageId > 0) {
            serverDataSource
                    .request(CHAT_READ, listOf(chatId, messageId).toTypedArray())
                    .map { answer ->
                        val isValidated =
                                when {
                                    answer.isEmpty() -> false
                                    else -> answer[0] as Boolean
                                }
                        AnswerTypes.SUCCESS to isValidated
                    }
                    .onErrorReturn { e ->
                        when (e) {
                            is DgvgRemoteException -> Pair(AnswerTypes.ERROR, false)
                            else -> Pair(AnswerTypes.TIMEOUT, false)
                        }
                    }
        } else {
            Maybe.just(Pair(AnswerTypes.ERROR, false))
        }
    }

    /**
     * The result is not returned but published to messagesListAnswerProcessor. The arguments are
     * sent in the order count, offset, peer type code, peer id.
     */
    override fun requestMessages(peer: ChatPeer, offset: Long, count: Long) {
        if (!requestMessagesDisposable.isDisposed) return

        requestMessagesDisposable = serverDataSource
                .request(MESSAGES_HISTORY, arrayOf(count, offset, peer.type.code.toLong(), peer.id))
                .subscribe({ res ->
                    val validationAnswer = res[0] as Array<Boolean>
                    // The validity flag is the second entry of the reply's first element.
                    val isValid = validationAnswer[1] as Boolean
                    val messages = (res[1] as Array<ICollection>)
                        .map { parseMessage(it) }
                    // Each parsed entry destructures into a last id and a message, and the id from
                    // the final entry is kept. For example, entries with ids 30, 20, 10 give 10;
                    // an empty history gives 0.
                    val newLastMessageId = messages.map { (lastId, message) -> lastId }.lastOrNull() ?: 0L
                    val parsedMessages = messages.map { (lastId, message) -> message }
                    messagesListAnswerProcessor.onNext(RequestMessagesListAnswer(AnswerTypes.SUCCESS, peer, newLastMessageId, parsedMessages, isValid))
                }, { e ->
                    when (e) {
                        is DgvgCommandTimeoutException -> {
                            // Timeouts and remote errors publish an answer carrying only the type
                            // and peer. Other errors are only logged, so subscribers receive
                            // nothing for that request.
                            messagesListAnswerProcessor.onNext(RequestMessagesListAnswer(AnswerTypes.TIMEOUT, peer))
                        }
                        is DgvgRemoteException -> {
                            messagesListAnswerProcessor.onNext(RequestMessagesListAnswer(AnswerTypes.ERROR, peer))
                        }
                        else -> CrashCollector.logException(e)
                    }
                })
    }

    /**
     * The server receives the message time, which is the server time taken when the message was
     * built. On success, both the id and the time are replaced with the server's values.
     */
    override fun sendTextMessage(peer: ChatPeer, text: String, ttl: Long): Maybe<SendingMessageState> =
            sendNewMessage(peer,
                    { newId, newUserId, currentTime -> TextMessage(newId, newUserId, currentTime, ttl, text) },
                    { message, messageId, serverTime -> message.copy(messageId = messageId, time = serverTime) },
                    { message -> serverDataSource.request(MSG_SENDING, serverParam(peer), text, message.time) },
                    {
                        parseMessageAnswer(it)
                    })

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendingMessageState> =
            sendNewMessage(peer,
                    { newId, newUserId, currentTime -> StickerMessage(newId, newUserId, currentTime, ttl, stickerId) },
                    { message, messageId, serverTime -> message.copy(messageId = messageId, time = serverTime) },
                    { message -> serverDataSource.request(SEND_STICKER, serverParam(peer), arrayOf(stickerId, message.time)) },
                    { parseMessageAnswer(it) })

    /**
     * The request and parsing are delegated to paidMessagesServerDataSource, and paidTime != null
     * is passed as a flag. On success only the id is replaced, so the locally assigned time stays.
     */
    override fun sendVoteMessage(peer: ChatPeer, vote: Boolean, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState> =
            sendNewMessage(peer,
                    { newId, newUserId, currentTime -> VoteMessage(newId, newUserId, currentTime, ttl, vote) },
                    { message, messageId, _ -> message.copy(messageId = messageId) },
                    { paidMessagesServerDataSource.getVoteRequest(peer.id, vote, paidTime) },
                    { paidMessagesServerDataSource.voteParser(it, peer.id, vote, source, paidTime != null) })

    override fun sendPresentMessage(peer: ChatPeer, presentId: Long, text: String, source: String, paidTime: Long?, ttl: Long): Maybe<SendingMessageState> =
            sendNewMessage(peer,
                    { newId, newUserId, currentTime -> PresentMessage(newId, newUserId, currentTime, ttl, presentId, text) },
                    { message, messageId, _ -> message.copy(messageId = messageId) },
                    { paidMessagesServerDataSource.getPresentRequest(peer.id, presentId, text, paidTime) },
                    { paidMessagesServerDataSource.presentParser(it, peer.id, presentId, source, paidTime != null) })

    /**
     * As with votes and presents, only the id is updated on success, and the local time is kept.
     */
    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendingMessageState> =
            sendNewMessage(peer,
                    { newId, newUserId, currentTime -> VideoStreamMessage(newId, newUserId, currentTime, ttl, videoStreamId) },
                    { message, messageId, _ -> message.copy(messageId = messageId) },
                    { message -> serverDataSource.request(SHARE_STREAM, serverParam(peer), arrayOf(message.time, videoStreamId)) },
                    { parseMessageAnswer(it) })

    /**
     * Subscribers see only answers emitted after they subscribe.
     */
    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> =
            messagesListAnswerProcessor

    override fun getSendMessagesAnswer(): Flowable<SendMessageAnswer> =
            sendMessagesAnswerProcessor

    /**
     * Shared send path. It builds the message, announces it, sends the request, parses the reply,
     * then announces the outcome; the caller gets only the sending state.
     */
    private fun <T : IMessage> sendNewMessage(
        peer: ChatPeer,
        messageCreator: (id: Long, senderId: Long, timestamp: Long) -> T,
        messageUpdate: (message: T, messageId: Long, timestamp: Long) -> T,
        requestCreator: (message: T) -> Maybe<Array<Any>>,
        parseAnswer: (data: Array<Any>) -> ParseMessageState
    ): Maybe<SendingMessageState> {
        val serverTime = timeUseCases.getServerTime()
        // The message gets a temporary id from fakeIdUseCases, the current user as sender, and the
        // server time.
        val newMessage = messageCreator(fakeIdUseCases.getId(), userUseCases.getCurrentUserId(), serverTime)
        // Published before the request is even built, so subscribers see the pending message right
        // away with no updated message or state.
        sendMessagesAnswerProcessor.onNext(SendMessageAnswer(AnswerTypes.SUCCESS, peer, newMessage))
        return requestCreator(newMessage)
                .map { answer -> parseAnswer(answer) }
                .doOnSuccess { state ->
                    val updatedMessage =
                            if (state.sendingMessageState == SendingMessageState.State.SUCCESS) {
                                // The message is rebuilt from the id and timestamp the parser
                                // extracted. Each sender decides which of these fields it applies.
                                messageUpdate(newMessage, state.messageId, state.timestamp)
                            } else {
                                null
                            }
                    // Both the temporary and the rebuilt message are published so subscribers can
                    // pair them. The answer type stays SUCCESS even when the sending state is not;
                    // in that case updatedMessage is null. Request errors are not caught here, so
                    // they reach the caller and no second answer is published.
                    sendMessagesAnswerProcessor.onNext(SendMessageAnswer(AnswerTypes.SUCCESS, peer, newMessage, updatedMessage, state.sendingMessageState, state.chatId))
                }
                .map { SendingMessageState(it.sendingMessageState) }
    }

    /**
     * Sends the chat id, the creating flag and the type code; the reply is ignored.
     */
    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) {
        serverDataSource
                .requestWithIgnoreResult(CHAT_SEND_TYPING_EVENT, chatId, creatingMessageState.creating, creatingMessageState.type.code)
    }
}
