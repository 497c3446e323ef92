/*
 * Asks the server for one page of chats in a folder and publishes the parsed result as
 * RequestChatsListAnswer on a single stream shared by all folders. requestChatList sends the
 * request, parses each returned entry into a chat and its optional last message, drops chats not
 * in the requested folder, and emits a success answer; a failed request emits an error answer for
 * that folder instead. Subscriptions are kept in a CompositeDisposable that destroy clears.
 */
package drug.vokrug.messaging.chatlist.data

import io.reactivex.disposables.CompositeDisposable
import com.ralvilin.util.ICollection
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.chat.data.parseChat
import drug.vokrug.messaging.chat.data.parseMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable

@UserScope
class ChatListServerDataSourceImpl(
    private val serverDataSource: IServerDataSource,
    private val userUseCases: IUserUseCases
) : IChatListServerDataSource {
    private var compositeDisposable = CompositeDisposable()

    override fun destroy() {
        compositeDisposable.clear()
    }

    // region Flows
    private val chatListAnswerProcessor =
        io.reactivex.processors.BehaviorProcessor.create<RequestChatsListAnswer>()

    /**
     * Backed by a BehaviorProcessor, so a new subscriber first gets the latest answer, which may
     * belong to another folder.
     */
    override val chatsListAnswer: Flowable<RequestChatsListAnswer>
        get() = chatListAnswerProcessor
    // endregion

    // region Request
    override fun requestChatList(offset: Long, lastChatId: Long, chatFolderId: Long,
                                 syncHistory: Boolean) {
        serverDataSource
                .request(149, arrayOf<Any>(arrayOf(20L, offset, lastChatId, chatFolderId)))
                .subscribe({ result ->
                    val hasMoreElements = (result[0] as Array<Boolean>)[1]
                    // The has-more flag was read from index 1 of the first result element; chat
                    // entries come from the second element.
                    val chatsList = result[1] as Array<ICollection>
                    val newChatList = mutableListOf<Pair<Chat, IMessage?>>()
                    for (item in chatsList) {
                        val iterator = item.iterator()
                        val chatObject = iterator.next() as ICollection
                        // Each entry is a collection whose first element is the chat and whose
                        // optional second element is its last message; a missing message gives
                        // null.
                        val messageObject =
                                if (iterator.hasNext()) iterator.next() as ICollection? else null

                        val chat = parseChat(chatObject, { null }, userUseCases)
                        // parseMessage yields a pair and only its second part is kept.
                        val message = messageObject?.let { parseMessage(it) }?.second
                        // Chats not listed in the requested folder are skipped, so the answer can
                        // hold fewer chats than the server sent.
                        if (chat.folderIds.contains(chatFolderId)) {
                            newChatList.add(Pair(chat, message))
                        }
                    }
                    newChatList.size
                    chatListAnswerProcessor.onNext(
                            RequestChatsListAnswer(
                                    RequestResult.SUCCESS,
                                chatFolderId,
                                newChatList,
                                hasMoreElements,
                                syncHistory
                            )
                    )
                }, { throwable ->
                    chatListAnswerProcessor.onNext(
                            RequestChatsListAnswer(throwable.toRequestResult(), chatFolderId)
                    )
                    CrashCollector.logException(throwable)
                }).storeToComposite(compositeDisposable)
    }

    override fun savePinnedChatIdsToServer(settingStr: String) {
        // Sent with requestWithIgnoreResult, so no answer or error comes back to this class.
        serverDataSource.requestWithIgnoreResult(80, arrayOf<Any>(39, settingStr))
    }
    // endregion
}
