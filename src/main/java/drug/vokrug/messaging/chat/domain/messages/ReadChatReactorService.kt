/*
 * Marks the chats currently shown on screen as read each time the list of shown chat peers is
 * emitted, working on the messages scheduler. For one emission, each peer's chat is loaded once
 * its last message is known. Chats with unread messages are marked read in the repository up to
 * their newest message id, and the collected results are then applied locally. Applying them
 * raises a read event, marks the chat read, and forces a chat-list refresh for support,
 * verificator and system-user chats.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.realChat
import drug.vokrug.messaging.chatlist.data.IChatsListRepository
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

@UserScope
class ReadChatReactorService(
    private val userUseCases: IUserUseCases,
    private val messagesRepository: IMessagesRepository,
    private val chatsUseCases: IChatsUseCases,
    private val chatListRepository: IChatsListRepository,
    rxSchedulersProvider: RxSchedulersProvider
) : ReactorService() {

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Outcome of one marking attempt; messageId stays 0 when no repository marking was tried.
     */
    data class MarkMessageResult(
        val chat: Chat,
        val result: Boolean,
        val messageId: Long = 0
    )

    /**
     * flatMap lets the per-peer work interleave, so result order may differ from peer order.
     * toList emits only after every peer has finished, so one peer whose chat or last message
     * never arrives holds back the whole batch. An empty peer list yields an empty result list.
     */
    private fun markShownChatsAsRead(peers: List<ChatPeer>): Flowable<List<MarkMessageResult>> {
        return Flowable.just(peers)
            .flatMapIterable { listOfPeer -> listOfPeer }
            .flatMap { peer -> loadChatForPeer(peer) }
            .flatMapMaybe { chat -> markUnreadChat(chat) }
            .toList()
            .toFlowable()
    }

    private fun loadChatForPeer(peer: ChatPeer): Flowable<Chat> {
        // zip waits for both the chat and the first qualifying last-message emission, then keeps
        // only the chat. The message merely delays the chat until message loading has settled.
        return Flowable.zip(
            chatsUseCases.takeOneChat(peer),
            messagesRepository.getLastMessageWithHasMore(peer)
                // ждём, пока появится последнее сообщение или станет ясно, что сообщений больше нет
                .filter { (message, hasMore) -> message != null || !hasMore }
                .take(1),
            BiFunction<Chat, Pair<IMessage?, Boolean>, Chat> { chat, _ -> chat }
        )
    }

    private fun markUnreadChat(chat: Chat): Maybe<MarkMessageResult> {
        // помечаем только те чаты, в которых не все сообщения прочитаны
        return if (chat.unreadCount > 0 && chat.realChat()) {
            // The same id is kept in the result so that the local read event refers to the message
            // that was marked.
            val messageId = messagesRepository.getNewestMessageId(chat.peer())
            messagesRepository.markMessageAsRead(chat.id, messageId)
                    .map { markResult -> MarkMessageResult(chat, markResult.second, messageId) }
        } else {
            // Fully read or non-real chats give false with id 0. markReadResults skips them unless
            // the chat is the system-user chat, which is then applied with id 0.
            Maybe.just(MarkMessageResult(chat, false))
        }
    }

    private fun markReadResults(results: List<MarkMessageResult>) {
        // onEach is used only for its side effects; the returned list is discarded.
        results
            .filter { it.result || chatsUseCases.systemUserChat(it.chat) }
            .onEach {
                markMessageAsRead(it.chat, it.messageId)
            }
    }

    private fun markMessageAsRead(chat: Chat, messageId: Long) {
        val peer = chat.peer()
        messagesRepository.generateLocalEvent(ReadChatEvent(peer.id, userUseCases.getCurrentUserId(), messageId))
        chatsUseCases.markChatAsRead(peer)
        // для служебных чатов нужно принудительно обновить список чатов
        listOf<(Chat) -> Boolean>(chatsUseCases::isSupportChat, chatsUseCases::verificatorChat, chatsUseCases::systemUserChat)
            .find { it(chat) }
            ?.also { chatListRepository.triggerChatListUpdate() }
    }

    /**
     * Each emission of shown peers starts a new batch; with flatMap, batches from quick successive
     * emissions can overlap.
     */
    override fun getServiceLoopDisposable(): Disposable =
        chatsUseCases.getPeersForShownChats()
            .flatMap(::markShownChatsAsRead)
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError { markReadResults(it) }
}
