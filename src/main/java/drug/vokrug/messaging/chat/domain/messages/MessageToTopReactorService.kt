/*
 * Runs three reactive loops that keep per-chat message-to-top state in sync, combined by
 * getServiceLoopDisposable. The first watches sent-message answers flagged toTop. It reports
 * failures to the repository, and on success it debits the paid service cost and marks the message
 * activated for its chat. The second watches the list of activated chats and drops a chat's state
 * once the opponent has read up to that message. The third flags chats that receive a to-top
 * message from another user and forces a chat list update.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.ReactorService
import drug.vokrug.subscribeWithLogError
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopData
import drug.vokrug.messaging.messagetotop.domain.model.SendMessageToTopError
import drug.vokrug.user.IUserUseCases
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@UserScope
class MessageToTopReactorService(
    private val chatUseCases: IChatsUseCases,
    private val participantsUseCases: IChatParticipantsUseCases,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val messagesRepository: IMessagesRepository,
    private val messageToTopRepository: IMessageToTopRepository,
    private val chatListUseCases: IChatsListUseCases,
    private val billing: IBilling
) : ReactorService() {

    /**
     * doOnNext runs before the success filter, so failed answers still reach the error handler
     * before being discarded. Only answers with SUCCESS and a non-null message go on to
     * activation.
     */
    private val activateMttDisposable: Disposable by lazy {
        messagesRepository.getSentMessageAnswerFlow()
            .filter { it.toTop }
            .doOnNext { handleSendMessageAnswer(it) }
            .filter { it.result == AnswerType.SUCCESS && it.message != null }
            .flatMapCompletable { activateMessageToTop(it) }
            .subscribeOnIO()
            .subscribeWithLogError()
    }

    private fun handleSendMessageAnswer(answer: SendMessageAnswer) {
        // A missing message also counts as failure, so the error can carry a SUCCESS result when
        // only the message is null.
        if (answer.result != AnswerType.SUCCESS || answer.message == null) {
            val error = SendMessageToTopError(answer.result)
            messageToTopRepository.handleMessageToTopError(error)
        }
    }

    /**
     * The debit runs as soon as flatMapCompletable calls this, before the returned completable is
     * subscribed. The !! relies on the upstream filter.
     */
    private fun activateMessageToTop(answer: SendMessageAnswer): CompletableSource {
        debitMessageToTopPrice()
        return messageToTopRepository
            .setMessageToTopActivated(answer.chatId, answer.message!!)
    }

    /**
     * A missing opponent counts as having read id 0. For example, with the opponent's last read id
     * at 120 and a message id of 118, the result is true and the state is dropped.
     */
    private fun checkNeedDropMessageToTopState(chat: Chat, messageId: Long): Boolean =
        (participantsUseCases.opponent(chat)?.lastReadMessageId ?: 0L) >= messageId

    /**
     * If billing returns no MESSAGE_TO_TOP service, the balance is neither debited nor stored.
     */
    private fun debitMessageToTopPrice() {
        val balance = balanceRepository.getBalance()
        billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.let {
            balance.debitCoins(it.cost.toLong())
            balanceRepository.storeBalance(balance)
        }
    }

    private fun getChatPeer(chatId: Long): ChatPeer =
        ChatPeer(ChatPeer.Type.CHAT, chatId)

    /**
     * switchMapCompletable cancels the check of the previous list whenever a new list is emitted.
     */
    private val invalidateMttDisposable by lazy {
        messageToTopRepository.getMessageToTopActivatedChatsData()
            .switchMapCompletable { activatedMessageToTopChats ->
                checkActivatedMessageToTopStates(activatedMessageToTopChats)
            }
            .subscribeOnIO()
            .subscribeWithLogError()
    }

    /**
     * flatMap fetches and checks chats concurrently, with no ordering. The completable finishes
     * after every drop succeeds, and the drop results are discarded.
     */
    fun checkActivatedMessageToTopStates(activatedMessageToTopChatData: List<ChatMessageToTopData>): Completable {
        return Flowable.fromIterable(activatedMessageToTopChatData)
            .flatMap { activateChatState(it) }
            .filter { (chat, messageToTopId) ->
                checkNeedDropMessageToTopState(chat, messageToTopId)
            }
            .map { (chat, _) -> chat.id }
            .flatMapSingle { chatId ->
                messageToTopRepository.dropSendMessageToTop(chatId)
            }
            .ignoreElements()
    }

    /**
     * Pairs the chat with the stored message id, which the filter in
     * checkActivatedMessageToTopStates destructures.
     */
    private fun activateChatState(data: ChatMessageToTopData) = chatUseCases.getChat(getChatPeer(data.chatId)).map { it to data.messageId }

    private val updateChatOnMttReceivedDisposable by lazy {
        messagesRepository.allEvents()
            .filter { it.userId != userUseCases.getCurrentUserId() }
            .subscribeOnIO()
            .subscribeWithLogError(this::updateChatOnNewMessage)
    }

    /**
     * Events other than NewMessageEvent, and those without toTop, are ignored. The chat is flagged
     * before the forced list update.
     */
    private fun updateChatOnNewMessage(event: IConversationEvent) {
        val newMessageEvent = event as? NewMessageEvent ?: return
        if (!newMessageEvent.toTop) return
        val chatPeer = ChatPeer(ChatPeer.Type.CHAT, newMessageEvent.chatId)
        chatUseCases.setChatHasMessageToTop(chatPeer)
        chatListUseCases.forceChatListUpdate(chatPeer)
    }

    /**
     * Each call builds a new CompositeDisposable, but the lazy fields subscribe only once. After
     * this container is disposed, later calls return the same disposed subscriptions.
     */
    override fun getServiceLoopDisposable(): CompositeDisposable =
        CompositeDisposable().apply { addAll(activateMttDisposable, invalidateMttDisposable, updateChatOnMttReceivedDisposable) }
}
