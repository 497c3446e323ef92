/*
 * Applies the server's answer to a sent message once a chat for the answer's peer is available.
 * The subscription starts on the messages scheduler. For each answer it links a user peer to the
 * returned chat id, may schedule a VIP offer and updates the chat timestamp. The VIP offer config
 * is read only once, when the object is built.
 */
package drug.vokrug.messaging.chat.domain.messages

import io.reactivex.disposables.Disposable
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.SendMessageAnswer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.config.ChatVipOfferingConfig
import drug.vokrug.subscribeWithLogError
import io.reactivex.Scheduler

class MessageAnswerUseCasesImpl(
    private val chatsUseCases: IChatsUseCases,
    private val messagesRepository: IMessagesRepository,
    configRepository: IConfigUseCases,
    rxSchedulersProvider: RxSchedulersProvider
) : IMessageAnswerUserCases {

    private val messagesScheduler: Scheduler = rxSchedulersProvider.messagesScheduler
    /**
     * Nullable. When it is null or not enabled, no VIP offer is ever scheduled.
     */
    private val vipOfferingConfig: ChatVipOfferingConfig? = configRepository.getJson(Config.CHAT_VIP_OFFERING, ChatVipOfferingConfig::class.java)

    override fun processAnswer(answer: SendMessageAnswer): Disposable {
        // Waits for the chat of the answer's peer before applying the answer
        return chatsUseCases.takeOneChat(answer.peer)
            .map { answer }
            .subscribeOn(messagesScheduler)
            .subscribeWithLogError { onAnswerReceived(answer) }
    }

    /**
     * Links the ids only when result and state are both SUCCESS, the peer is a USER and chatId is
     * non-zero. For example, an answer for a CHAT-type peer changes nothing. Both the repository
     * and the chat use cases receive the same id pair.
     */
    private fun connectPeerMaps(answer: SendMessageAnswer) {
        val peer = answer.peer
        if (answer.result == AnswerType.SUCCESS &&
            answer.state == SendingMessageState.SUCCESS &&
            peer.type == ChatPeer.Type.USER &&
            answer.chatId != 0L
        ) {
            messagesRepository.connectPeerMaps(peer.id, answer.chatId)
            chatsUseCases.connectPeerMaps(peer.id, answer.chatId)
        }
    }

    private fun onAnswerReceived(answer: SendMessageAnswer) {
        connectPeerMaps(answer)
        setUpVipOffer(answer)
        updateChatTimestamp(answer)
    }

    /**
     * Checks only the sending state, not the result. The offer targets a CHAT peer built from
     * answer.chatId. showOfferDelaySec is widened to Long, so a config value of 30 becomes 30L
     * seconds.
     */
    private fun setUpVipOffer(answer: SendMessageAnswer) {
        if (answer.state === SendingMessageState.SUCCESS && vipOfferingConfig?.enabled == true) {
            messagesRepository.setUpVipOffer(ChatPeer(ChatPeer.Type.CHAT, answer.chatId), vipOfferingConfig!!.showOfferDelaySec.toLong())
        }
    }

    private fun updateChatTimestamp(answer: SendMessageAnswer) {
        // Uses initialMessage when the answer carries no message, so a timestamp is always
        // available.
        val message = answer.message ?: answer.initialMessage
        chatsUseCases.updateChatTimestamp(answer.peer, message.time)
    }
}
