/*
 * Repository over IChatListPageLocalDataSource that forwards every call unchanged for the given
 * chat folder id, adding no caching or mapping of its own. Reads and writes therefore see the same
 * per-folder streams the local source creates, and whichever call comes first for a folder creates
 * them.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.InternalChatsListStatesUpdate
import io.reactivex.Flowable

@UserScope
class ChatListPageRepositoryImpl(
    private val localDataSource: IChatListPageLocalDataSource
) : IChatListPageRepository {

    override fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState> {
        return localDataSource.getPageStateFlow(chatFolderId)
    }

    override fun getInternalPageStateUpdatesFlow(chatFolderId: Long): Flowable<List<InternalChatsListStatesUpdate>> {
        return localDataSource.getInternalPageStateUpdatesFlow(chatFolderId)
    }

    override fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState> {
        return localDataSource.getExtendedPageStateFlow(chatFolderId)
    }

    override fun getExtendedPageState(chatFolderId: Long): ExtendedChatsListPageState? {
        // Returns null if no extended state was stored for the folder.
        return localDataSource.getExtendedPageState(chatFolderId)
    }

    /**
     * Stores the flow itself via storePageStateFlow, replacing any earlier flow for the folder
     * rather than emitting into it.
     */
    override fun storePageState(chatFolderId: Long, stateFlow: Flowable<ChatsListPageState>) {
        localDataSource.storePageStateFlow(chatFolderId, stateFlow)
    }

    override fun storeExtendedPageState(chatFolderId: Long, extendedState: ExtendedChatsListPageState) {
        localDataSource.storeExtendedPageState(chatFolderId, extendedState)
    }

    override fun storeInternalPageStateUpdates(chatFolderId: Long, internalStates: List<InternalChatsListStatesUpdate>) {
        localDataSource.storeInternalPageStateUpdates(chatFolderId, internalStates)
    }
}
