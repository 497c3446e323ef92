/*
 * Declares server calls for chat-list requests by offset, a Flowable of list answers, and saving
 * pinned chat ids as one string.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import io.reactivex.Flowable

interface IChatListServerDataSource {
    fun requestChatList(offset: Long, syncHistory: Boolean)
    fun getChatsListAnswer(): Flowable<RequestChatsListAnswer>
    fun savePinnedChatIdsToServer(settingStr: String)
}
