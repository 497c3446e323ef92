/*
 * Fetches the chat list from the server one page at a time and publishes the parsed results on one
 * shared stream. requestChatList sends a server request only when the stored subscription is
 * disposed, so a call made while it is still active is dropped, not queued. The reply is turned
 * into pairs of a chat and its last message, or into a timeout or error answer. That answer is
 * emitted on the processor that getChatsListAnswer returns. Any other failure is only logged, and
 * no answer is emitted for it.
 */
package drug.vokrug.messaging.chat.data

import com.ralvilin.util.ICollection

import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class ChatListServerDataSourceImpl @Inject constructor(private val serverDataSource: IServerDataSource,
                                                       private val userUseCases: IUserUseCases): IChatListServerDataSource {

    companion object {
        const val GET_CHATS = 149
        const val PUT_SETTING_ON_SERVER = 80
        /**
         * Setting key sent with PUT_SETTING_ON_SERVER to mark the value as the pinned chat ids.
         */
        const val PINNED_CHAT_IDS = 39
    }

    /**
     * Starts out disposed so that the first requestChatList call goes through.
     */
    private var chatsListRequest: Disposable = Disposables.disposed()
    /**
     * A PublishProcessor gives each answer only to current subscribers and replays nothing to late
     * ones.
     */
    private val chatListAnswerProcessor = PublishProcessor.create<RequestChatsListAnswer>()

    override fun requestChatList(offset: Long, syncHistory: Boolean) {
        if (chatsListRequest.isDisposed) {
            // The arguments are a page size of 20 followed by the caller's offset.
            chatsListRequest = serverDataSource.request(GET_CHATS, arrayOf(arrayOf(20L, offset)))
                    .subscribe(
                            { answer ->
                                answer as Array<*>
                                // The second flag of the header element tells whether more chats
                                // remain after this page.
                                val hasMore = (answer[0] as Array<Boolean>)[1]
                                val chatsResult = answer[1] as Array<ICollection>
                                val chats: MutableList<Pair<Chat, IMessage?>> = mutableListOf()
                                for (i in chatsResult.indices) {
                                    // each entry holds the chat and, optionally, its latest message
                                    with(chatsResult[i].iterator()) {
                                        val currentChat = this.next() as ICollection
                                        // If the second element is missing, the last message is
                                        // null, so no exception is thrown.
                                        val latestMessage = if(this.hasNext()) this.next() as ICollection? else null
                                        val chat = parseChat(currentChat, { null }, userUseCases)
                                        val lastMessage = latestMessage?.let { parseMessage(it).second as IMessage }
                                        chats += Pair(chat, lastMessage)
                                    }
                                }
                                // syncHistory is never sent to the server; it only comes back to
                                // subscribers inside the answer.
                                chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerTypes.SUCCESS, chats, hasMore, syncHistory))
                            },
                            { ex ->
                                when (ex) {
                                    is DgvgCommandTimeoutException ->
                                        chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerTypes.TIMEOUT))
                                    is DgvgRemoteException ->
                                        chatListAnswerProcessor.onNext(RequestChatsListAnswer(AnswerTypes.ERROR))
                                    else -> CrashCollector.logException(ex)
                                }
                            })
        }
    }

    /**
     * Returns the processor itself, so every subscriber gets every answer, whoever started the
     * request.
     */
    override fun getChatsListAnswer(): Flowable<RequestChatsListAnswer> = chatListAnswerProcessor

    override fun savePinnedChatIdsToServer(settingStr: String) {
        // The server's reply is never read here.
        serverDataSource.requestWithIgnoreResult(PUT_SETTING_ON_SERVER, arrayOf(PINNED_CHAT_IDS, settingStr))
    }
}
