/*
 * Sends a chat-list request to the server, turns the reply into pairs of parsed chat and optional
 * last message, and publishes the outcome as a RequestChatsListAnswer on a shared processor.
 * Callers trigger work with requestChatList and read results separately from getChatsListAnswer,
 * so answers arrive asynchronously and are not tied to a particular call. Timeouts and remote
 * errors become TIMEOUT and ERROR answers, and any other failure is only logged with no answer
 * emitted. Pinned chat ids are sent as a setting with the result ignored.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.chat.data.parseChat
import drug.vokrug.messaging.chat.data.parseMessage
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class ChatListServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource,
    private val userUseCases: IUserUseCases,
) : IChatListServerDataSource {

    /**
     * Starts out disposed so that the first requestChatList call passes the guard; afterwards it
     * holds the subscription of the latest request.
     */
    private var chatsListRequest = Disposables.disposed()
    private val chatListAnswerProcessor: PublishProcessor<RequestChatsListAnswer> = PublishProcessor.create()

    override fun requestChatList(offset: Long, syncHistory: Boolean) {
        // While the stored subscription reports not disposed, the call returns without sending
        // anything, so overlapping requests are dropped rather than queued.
        if (!chatsListRequest.isDisposed) return
        chatsListRequest = serverDataSource.request(GET_CHATS, arrayOf(arrayOf(20L, offset)))
            .subscribe({ result ->
                val hasMore = (result[0] as Array<Boolean>)[1]
                // The reply's first element is an array whose second item is the has-more flag.
                // The second element holds one collection per chat: a chat collection, optionally
                // followed by a message collection.
                val chats = result[1] as Array<ICollection>
                val conversationList = chats.map {
                    val iterator = it.iterator()
                    val chatCollection = (iterator.next() as ICollection)
                    val messageCollection = if (iterator.hasNext()) iterator.next() as ICollection else null
                    // An entry holding only a chat collection yields the pair (chat, null);
                    // otherwise the second value of parseMessage's result becomes the message.
                    parseChat(chatCollection, { null }, userUseCases) to messageCollection?.let { parseMessage(it) }?.second
                }
                // syncHistory is passed through unchanged so subscribers can tell which kind of
                // request produced this answer.
                chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.SUCCESS, conversationList, hasMore, syncHistory))
            }, { th ->
                when (th) {
                    is DgvgCommandTimeoutException -> chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.TIMEOUT))
                    is DgvgRemoteException -> chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerType.ERROR))
                    else -> CrashCollector.logException(th)
                }
            })
    }

    /**
     * Being a PublishProcessor, it delivers only answers emitted after a subscriber joins, with no
     * replay of earlier ones.
     */
    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> {
        return chatListAnswerProcessor
    }

    override fun savePinnedChatIdsToServer(settingStr: String) {
        serverDataSource.requestWithIgnoreResult(PUT_SETTING_ON_SERVER, arrayOf(PINNED_CHAT_IDS, settingStr))
    }

    companion object {
        const val GET_CHATS = 149
        const val PINNED_CHAT_IDS = 39
        const val PUT_SETTING_ON_SERVER = 80
    }
}
