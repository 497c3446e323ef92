/*
 * Clears the message-to-top flag on chats once they show up among the shown chats. On construction
 * it subscribes on the IO scheduler to the stream of peer lists from getPeersForShownChats. Each
 * list is split into single peers, and for each one the current chat is read once. If its flag is
 * set, the chat is saved as a copy without the flag, the flag is dropped for its peer, and a
 * statistics event is logged. That subscription is returned as the service loop disposable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.IOScheduler
import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.peerOrNull
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

@UserScope
class DropMessageToTopReactorService(
    private val chatsUseCases: IChatsUseCases
) : ReactorService() {

    /**
     * The subscription starts in the initializer, so work begins as soon as an instance is
     * constructed, not on any later call.
     */
    private val dropMttStateDisposable: Disposable = IOScheduler.subscribeOnIO(
        chatsUseCases.getPeersForShownChats()
            .flatMapCompletable { tryDropMttState(it) }
    ).subscribeWithLogError()

    fun tryDropMttState(peers: List<ChatPeer>): Completable =
        Flowable.fromIterable(peers).flatMapCompletable { tryDropMttStateForPeer(it) }

    fun tryDropMttStateForPeer(peer: ChatPeer): Completable {
        // firstElement takes only the chat's current value, so later changes to that chat are not
        // watched; if getChat completes empty, nothing is done.
        return chatsUseCases.getChat(peer)
            .firstElement()
            .doOnSuccess { chat ->
                if (chat.hasMessageToTop) {
                    val newChat = chat.copy(hasMessageToTop = false)
                    chatsUseCases.setChat(newChat)

                    val chatPeer = chat.peerOrNull()
                    if (chatPeer != null) {
                        chatsUseCases.dropChatHasMessageToTop(chatPeer)
                    }

                    UnifyStatistics.clientOpenMessageToTop()
                }
            }
            .ignoreElement()
    }

    override fun getServiceLoopDisposable(): Disposable = dropMttStateDisposable
}
