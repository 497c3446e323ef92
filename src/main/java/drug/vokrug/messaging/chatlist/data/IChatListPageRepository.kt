/*
 * Repository contract for per-folder chat-list page state; its methods match
 * IChatListPageLocalDataSource one to one, with storePageState in place of storePageStateFlow.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.InternalChatsListStatesUpdate
import io.reactivex.Flowable

interface IChatListPageRepository {

    fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState>

    fun getInternalPageStateUpdatesFlow(chatFolderId: Long): Flowable<List<InternalChatsListStatesUpdate>>

    fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState>

    fun getExtendedPageState(chatFolderId: Long): ExtendedChatsListPageState?

    fun storePageState(chatFolderId: Long, stateFlow: Flowable<ChatsListPageState>)

    /**
     * In the shown implementation the stored state also becomes the value getExtendedPageState
     * returns for that folder.
     */
    fun storeExtendedPageState(chatFolderId: Long, extendedState: ExtendedChatsListPageState)

    fun storeInternalPageStateUpdates(chatFolderId: Long, internalStates: List<InternalChatsListStatesUpdate>)
}
