package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.dagger.IDestroyable
import yl.h

interface IChatsListPageUseCases : IDestroyable {

    fun getPageStateFlow(chatFolderId: Long): h<ChatsListPageState>

    /**
     * Extends the item list with the has-more flag and invite visibility.
     */
    fun getExtendedPageStateFlow(chatFolderId: Long): h<ExtendedChatsListPageState>
}
