/*
 * Turns gift and vote message sends into IPurchaseExecutor objects, so the billing flow can start
 * the send once a purchase is made and get back a purchase answer. Each executor fixes a USER peer
 * for the target user. purchased forwards the executor's unique as paidTime along with the
 * caller's isFreeAction flag. purchasedFromWallet always forwards a null paidTime and false
 * instead. Both private send helpers pass the resulting SendingMessageState stream through
 * toPurchaseAnswer.
 */
package drug.vokrug.messaging.chat.domain.messages.paid

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import io.reactivex.Maybe

class PaidMessagesUseCases(
    private val messagesUseCases: IMessagesUseCases
) {

    private fun sendPresentMessage(
        peer: ChatPeer,
        presentId: Long,
        text: String,
        source: String,
        paidTime: Long?,
        isFreeAction: Boolean,
        diamondsEarned: Long
    ): Maybe<IPurchaseExecutor.AnswerType> =
        messagesUseCases.sendPresentMessage(peer, presentId, text, source, paidTime, isFreeAction, diamondsEarned)
            .toPurchaseAnswer()

    private fun sendVoteMessage(
        peer: ChatPeer,
        vote: Boolean,
        source: String,
        paidTime: Long?,
        isFreeAction: Boolean
    ): Maybe<IPurchaseExecutor.AnswerType> =
        messagesUseCases.sendVoteMessage(peer, vote, source, paidTime, isFreeAction)
            .toPurchaseAnswer()

    /**
     * The mapping is flatMap, so an empty or failing send Maybe passes straight through as empty
     * or error without reaching the state mapping.
     */
    private fun Maybe<SendingMessageState>.toPurchaseAnswer(): Maybe<IPurchaseExecutor.AnswerType> =
        this.flatMap { state ->
            // an ignored error completes without an answer
            if (state == SendingMessageState.IGNORE_ERROR) {
                Maybe.empty()
            } else {
                // IGNORE_ERROR has already been handled above, so any state not listed here,
                // besides SUCCESS itself, is also reported as SUCCESS.
                Maybe.just(
                    when (state) {
                        SendingMessageState.SUCCESS -> IPurchaseExecutor.AnswerType.SUCCESS
                        // A paid-message failure has no matching purchase answer and surfaces as
                        // UNKNOWN_ERROR.
                        SendingMessageState.PAID_MESSAGE_ERROR -> IPurchaseExecutor.AnswerType.UNKNOWN_ERROR
                        SendingMessageState.NO_MONEY_ERROR -> IPurchaseExecutor.AnswerType.NO_MONEY_ERROR
                        else -> IPurchaseExecutor.AnswerType.SUCCESS
                    }
                )
            }
        }

    /**
     * diamondsEarned has no default and follows parameters that do, so a caller skipping text or
     * isFreeAction must pass it by name.
     */
    fun getSendGiftPurchaseExecutor(
        userId: Long,
        giftId: Long,
        source: String,
        text: String = "",
        isFreeAction: Boolean = false,
        diamondsEarned: Long
    ): IPurchaseExecutor {
        val chatPeer = ChatPeer(ChatPeer.Type.USER, userId)
        return object : IPurchaseExecutor() {
            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> =
                sendPresentMessage(chatPeer, giftId, text, source, unique, isFreeAction, diamondsEarned)

            // The wallet path ignores the isFreeAction argument and sends with no paidTime, but
            // diamondsEarned is still forwarded.
            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> =
                sendPresentMessage(chatPeer, giftId, text, source, null, false, diamondsEarned)
        }
    }

    fun getSendVotePurchaseExecutor(
        userId: Long,
        vote: Boolean,
        source: String,
        isFreeAction: Boolean = false
    ): IPurchaseExecutor {
        val chatPeer = ChatPeer(ChatPeer.Type.USER, userId)
        return object : IPurchaseExecutor() {
            // Same pairing as the gift executor: unique goes in as paidTime and the caller's
            // isFreeAction is kept.
            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> =
                sendVoteMessage(chatPeer, vote, source, unique, isFreeAction)

            // Wallet votes are always sent as non-free with a null paidTime.
            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> =
                sendVoteMessage(chatPeer, vote, source, null, false)
        }
    }
}
