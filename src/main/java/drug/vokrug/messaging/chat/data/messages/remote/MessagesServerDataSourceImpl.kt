/*
 * Sends chat commands to the server through IServerDataSource and turns the raw Array<Any> answers
 * into domain results. Fire-and-forget commands use requestWithIgnoreResult, and request/answer
 * commands return a Maybe. History answers are not returned directly but pushed into a shared
 * PublishProcessor that getMessagesListAnswer exposes, with activeRequests suppressing duplicate
 * in-flight requests and compositeDisposable holding their subscriptions until destroy. Every send
 * method delegates to sendNewMessage, which builds a local message with a fake id, runs the
 * supplied request and parser, and on success adds a copy carrying the server's id.
 */
package drug.vokrug.messaging.chat.data.messages.remote

import io.reactivex.disposables.CompositeDisposable
import com.ralvilin.util.ICollection
import drug.vokrug.DgvgRemoteException
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.fakeIds.IFakeIdUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.parseEvent
import drug.vokrug.messaging.chat.data.parseMessage
import drug.vokrug.messaging.chat.data.chats.serverParam
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.CreatingMessageState
import drug.vokrug.messaging.chat.domain.EditMessagesResult
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MessageHistoryRequest
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.RequestMessagesListAnswer
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.StreamingTypes
import io.reactivex.internal.functions.Functions
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.ConcurrentHashMap

@UserScope
class MessagesServerDataSourceImpl(
    private val serverDataSource: IServerDataSource,
    private val fakeIdUseCases: IFakeIdUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val paidMessagesServerDataSource: IPaidMessagesServerDataSource,
    private val userUseCases: IUserUseCases
) : IMessagesServerDataSource {

    /**
     * Hot stream with no replay: an answer emitted while nobody subscribes is dropped, so
     * getMessagesListAnswer must be subscribed before requestMessages is called.
     */
    private val messagesListAnswerProcessor: PublishProcessor<RequestMessagesListAnswer> = PublishProcessor.create()
    /**
     * Holds only the history request subscriptions made in requestMessages; destroy clears it.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Used as a set of in-flight history requests, with each key mapped to itself, so lookups rely
     * on MessageHistoryRequest equality.
     */
    private val activeRequests: ConcurrentHashMap<MessageHistoryRequest, MessageHistoryRequest> = ConcurrentHashMap()

    override fun confirmMessageReceiving(receivedMessages: Map<Long, Long>) {
        // Each map entry becomes a two-element Long array, so {5 to 9, 7 to 11} is sent as one
        // parameter [[5, 9], [7, 11]]; an empty map sends an empty outer array.
        serverDataSource.requestWithIgnoreResult(
                commandCode = 151,
                params = arrayOf<Any>(receivedMessages.toList().map { (first: Long, second: Long) ->
                    listOf<Long>(first, second)
                }.map { it.toTypedArray<Long>() }.toTypedArray<Array<Long>>())
        )
    }

    override fun deleteHistory(chatId: Long, newestMessageId: Long) {
        // A zero or negative id sends nothing and gives the caller no feedback.
        if (newestMessageId <= 0) return
        serverDataSource.requestWithIgnoreResult(
                commandCode = 123,
                params = arrayOf<Any>(listOf<Long>(chatId, newestMessageId).toTypedArray<Long>())
        )
    }

    override fun deleteMessages(peer: ChatPeer, messageIds: Array<Long>, forAllParticipants: Boolean): Maybe<EditMessagesResult> {
        val request = serverDataSource.request(
                commandCode = 372,
                params = arrayOf<Any>(peer.serverParam() + messageIds, forAllParticipants)
        )
        val result = request.map({ rawData: Array<Any> ->
            val resultValue = rawData[0] as? Long
            // A first element that is not a Long gives result 1; an empty answer throws inside map
            // and ends in the empty result below.
            EditMessagesResult(resultValue ?: 1L)
        })
        // mode 3: substitute an empty result on error
        return result.onErrorReturn({ _: Throwable -> EditMessagesResult() })
    }

    override fun destroy() {
        // clear disposes pending history subscriptions but leaves the composite usable and does
        // not complete the processor.
        compositeDisposable.clear()
    }

    override fun getMessagesListAnswer(): Flowable<RequestMessagesListAnswer> {
        return messagesListAnswerProcessor
    }

    /**
     * Each push on channel 142 is parsed with the current server time into a list of events, which
     * flatMap emits one by one in order; delayErrors is false, so a parse failure ends the stream
     * at once.
     */
    override fun listenChatsEvents(lastMessageIdGetter: (chatPeer: ChatPeer) -> Long): Flowable<IConversationEvent> {
        return serverDataSource
                .listen(142)
                .map { data: Array<Any> ->
                    parseEvent(data, timeUseCases.getServerTime(), lastMessageIdGetter, userUseCases)
                }
                .flatMap({ events -> Flowable.fromIterable(events) }, false, Flowable.bufferSize(), Flowable.bufferSize())
    }

    override fun markChatAsRead(chatId: Long, messageId: Long): Maybe<Pair<AnswerType, Boolean>> {
        // A non-positive id answers ERROR immediately without contacting the server.
        return if (messageId <= 0) {
            Maybe.just(AnswerType.ERROR to false)
        } else {
            val request = serverDataSource.request(
                    commandCode = 152,
                    params = arrayOf<Any>(listOf<Long>(chatId, messageId).toTypedArray<Long>())
            )
            val answer = request.map({ data: Array<Any> ->
                var read = false
                // An empty answer counts as SUCCESS with read = false; a first element that is not
                // a Boolean throws and is handled by onErrorReturn below.
                if (data.isNotEmpty()) {
                    read = data[0] as Boolean
                }
                AnswerType.SUCCESS to read
            })
            // mode 3: map the error to a failed answer
            answer.onErrorReturn({ throwable: Throwable ->
                val type = if (throwable is DgvgRemoteException) AnswerType.ERROR else AnswerType.TIMEOUT
                type to false
            })
        }
    }

    override fun messageCreatingStateChange(chatId: Long, creatingMessageState: CreatingMessageState) {
        serverDataSource.requestWithIgnoreResult(
                commandCode = 147,
                params = arrayOf<Any>(chatId, creatingMessageState.creating, creatingMessageState.type.code)
        )
    }

    override fun requestMessages(historyRequest: MessageHistoryRequest, count: Long) {
        // The key and value are the same object, so this check finds a request already in flight,
        // and the duplicate is dropped rather than queued.
        if (activeRequests.contains(historyRequest)) return
        activeRequests[historyRequest] = historyRequest
        val chatPeer: ChatPeer = historyRequest.peer
        val messageId: Long = historyRequest.messageId
        // The four values count, messageId, peer type code and peer id go as one Long array.
        val request = serverDataSource.request(
                commandCode = 12,
                params = arrayOf<Any>(arrayOf<Long>(count, messageId, chatPeer.type.code.toLong(), chatPeer.id))
        )
        val subscription = io.reactivex.internal.operators.maybe.MaybeCallbackObserver(
                { messagesResult: Array<Any> ->
                    val hasMore: Boolean = (messagesResult[0] as Array<Boolean>)[1]
                    val collections = messagesResult[1] as Array<ICollection>
                    val messages = ArrayList<IMessage>()
                    var lastMessageId = 0L
                    for (collection in collections) {
                        val (parsedId, message) = parseMessage(collection)
                        // Overwritten on every pass, so it ends as the id of the last parsed
                        // collection, or 0 when the server returns no messages.
                        lastMessageId = parsedId
                        messages.add(message)
                    }
                    messagesListAnswerProcessor.onNext(
                            RequestMessagesListAnswer(RequestResult.SUCCESS, chatPeer, lastMessageId, messages, hasMore)
                    )
                    // Removed only after the answer is emitted, so the same request can be sent
                    // again once this one finishes.
                    activeRequests.remove(historyRequest)
                },
                { throwable: Throwable ->
                    CrashCollector.logException(throwable)
                    messagesListAnswerProcessor.onNext(
                            RequestMessagesListAnswer(throwable.toRequestResult(), chatPeer)
                    )
                    activeRequests.remove(historyRequest)
                },
                Functions.EMPTY_ACTION
        )
        request.subscribe(subscription)
        // Added after subscribe, so destroy can cancel a request still waiting for its answer.
        compositeDisposable.add(subscription)
    }

    override fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean,
        diamondsEarned: Long
    ): Maybe<SendMessageAnswer> {
        // The request and answer parsing come from paidMessagesServerDataSource; on success only
        // the id is replaced, so the local creation time stays.
        return sendNewMessage(
                peer = peer,
                messageCreator = { id: Long, senderId: Long, time: Long -> PresentMessage(id, senderId, time, ttl, presentId, text, diamondsEarned) },
                messageUpdate = { oldMessage: PresentMessage, newId: Long, _: Long -> oldMessage.copy(id = newId) },
                requestCreator = { _: PresentMessage -> paidMessagesServerDataSource.getPresentRequest(peer.id, presentId, text, paidTime, isFreeAction) },
                parseAnswer = { dataFromServer: Array<Any> -> paidMessagesServerDataSource.presentParser(dataFromServer, peer.id, presentId, source, paidTime != null) }
        )
    }

    override fun sendShareStreamMessage(peer: ChatPeer, videoStreamId: Long, ttl: Long): Maybe<SendMessageAnswer> {
        // The request sends the local message time with the stream id, and the answer reuses the
        // sticker answer parser.
        return sendNewMessage(
                peer = peer,
                messageCreator = { id: Long, senderId: Long, time: Long -> VideoStreamMessage(id, senderId, time, ttl, videoStreamId, active = true, type = StreamingTypes.PUBLIC) },
                messageUpdate = { oldMessage: VideoStreamMessage, newId: Long, _: Long -> oldMessage.copy(id = newId) },
                requestCreator = { message: VideoStreamMessage ->
                    serverDataSource.request(
                            commandCode = 221,
                            params = arrayOf<Any>(peer.serverParam(), arrayOf<Long>(message.time, videoStreamId))
                    )
                },
                parseAnswer = ParseUtils::parseSendStickerAnswer
        )
    }

    override fun sendStickerMessage(peer: ChatPeer, stickerId: Long, ttl: Long): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer = peer,
                messageCreator = { id: Long, senderId: Long, time: Long -> StickerMessage(id, senderId, time, ttl, stickerId) },
                messageUpdate = { oldMessage: StickerMessage, newId: Long, newTime: Long -> oldMessage.copy(id = newId, time = newTime) },
                requestCreator = { message: StickerMessage ->
                    serverDataSource.request(
                            commandCode = 128,
                            params = arrayOf<Any>(peer.serverParam(), arrayOf<Long>(stickerId, message.time))
                    )
                },
                parseAnswer = ParseUtils::parseSendStickerAnswer
        )
    }

    override fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        ttl: Long,
        isFreeAction: Boolean
    ): Maybe<SendMessageAnswer> {
        return sendNewMessage(
                peer = peer,
                messageCreator = { id: Long, senderId: Long, time: Long -> VoteMessage(id, senderId, time, ttl, vote) },
                messageUpdate = { oldMessage: VoteMessage, newId: Long, _: Long -> oldMessage.copy(id = newId) },
                requestCreator = { _: VoteMessage -> paidMessagesServerDataSource.getVoteRequest(peer.id, vote, paidTime, isFreeAction) },
                parseAnswer = { dataFromServer: Array<Any> -> paidMessagesServerDataSource.voteParser(dataFromServer, peer.id, vote, source, paidTime != null) }
        )
    }

    /**
     * T ties the three lambdas together: the message built by messageCreator is what
     * requestCreator sends and what messageUpdate copies.
     */
    private fun <T : IMessage> sendNewMessage(
        peer: ChatPeer,
        messageCreator: (id: Long, senderId: Long, time: Long) -> T,
        messageUpdate: (message: T, id: Long, time: Long) -> T,
        requestCreator: (message: T) -> Maybe<Array<Any>>,
        parseAnswer: (dataFromServer: Array<Any>) -> ParseMessageState
    ): Maybe<SendMessageAnswer> {
        // The fake id, sender and server time are read once, when the method is called, not when
        // the returned Maybe is subscribed.
        val messageId: Long = fakeIdUseCases.getId()
        val senderId = userUseCases.getCurrentUserId()
        val messageTime = timeUseCases.getServerTime()

        val message = messageCreator(messageId, senderId, messageTime)
        // requestCreator runs eagerly here; the server call itself depends on when the Maybe it
        // returns is subscribed. Request errors are not caught and reach the caller as a Maybe
        // error.
        val parsedAnswer = requestCreator(message).map({ dataFromServer: Array<Any> -> parseAnswer(dataFromServer) })
        return parsedAnswer.map({ state: ParseMessageState ->
            val (sendingState, resultCode, newMessageId, newMessageTime) = state
            // only a successfully sent message gets the server's id and time
            val updatedMessage = when (sendingState == SendingMessageState.SUCCESS) {
                // For example, a SUCCESS state carrying id 812 and time 5000 yields a copy with id
                // 812, while any other state leaves updatedMessage null.
                true -> messageUpdate(message, newMessageId, newMessageTime)
                false -> null
            }
            // AnswerType is SUCCESS whenever the server answered, even when sendingState reports a
            // failure; callers must check sendingState and resultCode.
            SendMessageAnswer(AnswerType.SUCCESS, peer, message, updatedMessage, sendingState, resultCode, false)
        })
    }
}
