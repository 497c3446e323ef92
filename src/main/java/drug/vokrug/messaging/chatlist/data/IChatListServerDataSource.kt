/*
 * Contract for server chat-list requests, whose answers arrive on chatsListAnswer rather than as
 * return values, and for saving pinned chat settings.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.RequestChatsListAnswer
import io.reactivex.Flowable

interface IChatListServerDataSource : IDestroyable {

    val chatsListAnswer: Flowable<RequestChatsListAnswer>

    fun requestChatList(offset: Long, lastChatId: Long, chatFolderId: Long, syncHistory: Boolean)

    fun savePinnedChatIdsToServer(settingStr: String)
}
