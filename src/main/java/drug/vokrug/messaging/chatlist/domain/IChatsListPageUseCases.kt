/*
 * Exposes per-folder page state streams, plain or extended, and extends IDestroyable for teardown.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable

interface IChatsListPageUseCases : IDestroyable {

    fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState>

    fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState>
}
