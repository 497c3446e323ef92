/*
 * Wires the chat, message, participant and chat-list use cases together by subscribing to their
 * streams on the messages scheduler as soon as the object is built. New-chat events, incoming
 * messages, loaded message lists, loaded chat lists and loaded chats all end in connectPeerMaps,
 * which links a user id to a server chat id in both the message and the chat use cases. Every
 * subscription is kept in one CompositeDisposable, so destroy must be called to stop the wiring.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.RequestResult
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.CompositeDisposable

class UseCasesConnector(
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val currentUserId: Long,
    private val chatsListUseCases: IChatsListUseCases,
    chatParticipantsUseCases: IChatParticipantsUseCases,
    rxSchedulersProvider: RxSchedulersProvider,
) {
    /**
     * Holds every subscription made in init so that destroy can end them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val messagesScheduler = rxSchedulersProvider.messagesScheduler

    /**
     * Each use case is handed the same allEvents stream before the handlers subscribe, so building
     * the object starts all the wiring.
     */
    init {
        chatsUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        chatParticipantsUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        chatsListUseCases.setNewConversationEvents(messagesUseCases.allEvents())
        handleNewChatEvents(messagesUseCases, chatsUseCases)
        handleNewMessages(messagesUseCases, chatsUseCases)
        handleLoadMessagesListAnswer(messagesUseCases)
        handleLoadChatsListAnswer(chatsListUseCases, chatsUseCases)
        handleLoadChat(chatsUseCases)
    }

    private fun handleLoadChat(chatsUseCases: IChatsUseCases) {
        chatsUseCases.getRepositoryChatStates()
            .filter {
                // Only chats that reached CHAT_LOADED go on, and ofType then keeps only values
                // that are Chat instances.
                it.state == RepositoryChatState.State.CHAT_LOADED
            }
            .map {
                it.chat
            }
            .ofType(Chat::class.java)
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError(this::connectChatIfNeed)
            .let { compositeDisposable.add(it) }
    }

    /**
     * withLatestFrom drops any answer that arrives before getPeersForShownChats has emitted at
     * least once.
     */
    private fun handleLoadChatsListAnswer(
        chatsListUseCases: IChatsListUseCases,
        chatsUseCases: IChatsUseCases
    ) = chatsListUseCases.getChatsListAnswer()
        .withLatestFrom(chatsUseCases.getPeersForShownChats()) { answer, peersForShownChats -> answer to peersForShownChats }
        .subscribeOn(messagesScheduler)
        .subscribeWithLogError { pair ->
            val answer = pair.first
            val peersForShownChats = pair.second

            // Failed answers are ignored completely, leaving the chat list and the chats
            // unchanged.
            if (answer.result == RequestResult.SUCCESS) {
                // Each chat is connected before its last message is stored, and history is updated
                // only when the answer asks for a sync.
                answer.chatsWithMessages.forEach { (chat, message) ->
                    connectChatIfNeed(chat)
                    if (message != null) {
                        messagesUseCases.setMessage(chat.peer(), message)
                        if (answer.syncHistory) {
                            messagesUseCases.updateHistory(chat.peer(), message.id)
                        }
                    }
                }

                val chats = answer.chatsWithMessages.map { it.first }
                chatsUseCases.setChats(chats)

                chatsListUseCases.addChatsToList(
                    arrayOf(answer.chatFolderId),
                    chats.map { it.peer() }
                )

                chatsListUseCases.setHasMore(answer.chatFolderId, answer.hasMore)

                // Shown peers are matched by id alone, so a shown peer with id 7 is refreshed from
                // the server if any loaded chat's peer has id 7.
                val shownChats = peersForShownChats.filter { peerForShownChat ->
                    chats.any { chat -> chat.peer().id == peerForShownChat.id }
                }
                shownChats.forEach { chatsUseCases.updateChatFromServer(it) }
            }
        }
        .let { compositeDisposable.add(it) }


    private fun handleLoadMessagesListAnswer(
        messagesUseCases: IMessagesUseCases
    ) {
        messagesUseCases.getMessagesListAnswer()
            .filter {
                // Only successful message-list answers go on.
                it.result == RequestResult.SUCCESS
            }
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError { answer ->
                val (_, peer, chatId) = answer
                // Only user peers with a real chat id are linked, so a user 42 answered with
                // chatId 0 is skipped.
                if (peer.type == ChatPeer.Type.USER && chatId != 0L) {
                    connectPeerMaps(peer.id, chatId)
                }
            }
            .let { compositeDisposable.add(it) }
    }

    private fun handleNewChatEvents(
        messagesUseCases: IMessagesUseCases,
        chatsUseCases: IChatsUseCases
    ) {
        messagesUseCases.allEvents()
            .filter { it is NewChatEvent }
            .map { it as NewChatEvent }
            .map { it.chat }
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError { chat ->
                connectChatIfNeed(chat)
                chatsUseCases.setChat(chat)
                // The chat is added under every folder in its folderIds.
                chatsListUseCases.addChatToList(chat.folderIds, chat.peer())
            }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Only dialogs with a positive id are linked. The other side is the first participant who is
     * not the current user, so participants [1 (me), 5] in chat 100 give connectPeerMaps(5, 100).
     * If no such participant exists, nothing is linked.
     */
    fun connectChatIfNeed(chat: Chat) {
        if (chat.dialog && chat.id > 0) {
            val peer = chat.participants.firstOrNull { it.userId != currentUserId } ?: return
            connectPeerMaps(peer.userId, chat.id)
        }
    }

    private fun handleNewMessages(
        messagesUseCases: IMessagesUseCases,
        chatsUseCases: IChatsUseCases
    ) {
        messagesUseCases.getMessageEvents()
            // own messages are skipped, except top fan thanks
            .filter {
                // This passes a TopFanThanksMessage even when the current user sent it.
                it.message is TopFanThanksMessage || currentUserId != it.userId
            }
            .flatMap(chatsUseCases::loadChatForNewMessageIfNeed)
            .doOnNext { (chat, event, questCompleted) ->
                val peer = ChatPeer(
                    type = ChatPeer.Type.CHAT,
                    id = event.chatId
                )

                // a chat without a server id takes the id from the event
                val chatToConnect = if (chat.id <= 0L) chat.copy(id = event.chatId) else chat
                // Copying the event's chatId onto a chat with id 0 or less lets it pass the
                // positive-id check in connectChatIfNeed.
                connectChatIfNeed(chatToConnect)

                messagesUseCases.handleNewMessage(peer, event)

                // The message counts as unread unless it is a top fan thanks sent by the current
                // user, or the loaded chat reports a completed quest.
                var needCountUnread = true
                if (event.message is TopFanThanksMessage)
                    event.message.apply {
                        needCountUnread = !(senderId == currentUserId)
                    }
                if (questCompleted) {
                    needCountUnread = false
                }
                chatsUseCases.updateChatOnNewMessage(peer, event.message.time, needCountUnread)
                chatsListUseCases.forceChatListUpdate(peer)
            }
            .map { it.second }
            .withLatestFrom(chatsUseCases.getPeersForShownChats()) { newMessageEvent, shownChats ->
                val peer = ChatPeer(
                    type = ChatPeer.Type.CHAT,
                    id = newMessageEvent.chatId
                )

                // The shown peers are paired with a CHAT peer built from the event, and the next
                // filter keeps only chats that are on screen, so only those are marked read.
                Triple(shownChats, peer, newMessageEvent)
            }
            .filter { (shownChats, peer, _) ->
                shownChats.contains(peer)
            }
            .map { (_, peer, event) ->
                peer to event
            }
            .flatMapMaybe { (peer, event) ->
                messagesUseCases
                    .sendMarkMessageAsRead(peer.id, event.message.id)
                    .map { markResult ->
                        Triple(
                            peer,
                            markResult.second,
                            event.message.id
                        )
                    }
            }
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError { (peer, marked, messageId) ->
                if (marked) {
                    // The local read mark is set only after the server's answer reports success in
                    // its second value.
                    messagesUseCases.markMessageAsRead(peer, messageId)
                }
            }
            .storeToComposite(compositeDisposable)
    }

    /**
     * The same pair is given to both use cases, messages first, so they map the user id to the
     * chat id in the same way.
     */
    fun connectPeerMaps(temporaryId: Long, chatId: Long) {
        messagesUseCases.connectPeerMaps(temporaryId, chatId)
        chatsUseCases.connectPeerMaps(temporaryId, chatId)
    }

    fun destroy() {
        // After disposal no stream is handled any more, and nothing subscribes again because
        // subscriptions are made only in init.
        compositeDisposable.dispose()
    }
}
