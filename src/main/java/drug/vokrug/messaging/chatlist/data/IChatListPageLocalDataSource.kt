/*
 * Contract for in-memory chat-list page state kept per chat folder id: a full state flow, an
 * extended state with a current value, and a stream of internal update batches.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.InternalChatsListStatesUpdate
import io.reactivex.Flowable

interface IChatListPageLocalDataSource {

    fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState>

    fun getInternalPageStateUpdatesFlow(chatFolderId: Long): Flowable<List<InternalChatsListStatesUpdate>>

    fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState>

    /**
     * Synchronous read of the latest extended state; null when none is stored.
     */
    fun getExtendedPageState(chatFolderId: Long): ExtendedChatsListPageState?

    fun storePageStateFlow(chatFolderId: Long, state: Flowable<ChatsListPageState>)

    fun storeExtendedPageState(chatFolderId: Long, extendedState: ExtendedChatsListPageState)

    fun storeInternalPageStateUpdates(chatFolderId: Long, internalStates: List<InternalChatsListStatesUpdate>)
}
