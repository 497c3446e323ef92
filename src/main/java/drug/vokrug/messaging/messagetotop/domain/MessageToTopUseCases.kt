/*
 * Decides whether a chat may send a message to top, and whether the coin balance covers its price,
 * by combining the billing price, the balance and the repository's activation state. The price
 * comes from the billing paid-service entry for MESSAGE_TO_TOP and falls back to 30 coins. The
 * balance check runs synchronously, before any repository subscription is built.
 */
package drug.vokrug.messaging.messagetotop.domain

import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.CheckMessageToTopResult
import io.reactivex.Maybe
import io.reactivex.Flowable

class MessageToTopUseCases(
    private val repository: IMessageToTopRepository,
    private val billing: IBilling,
    private val balanceRepository: IBalanceRepository
) {

    companion object {
        private const val DEFAULT_MTT_COST = 30
    }

    private fun getFailureMaybe(reason: CheckMessageToTopResult.CanNotSend.FailureReason): Maybe<CheckMessageToTopResult> {
        return CheckMessageToTopResult.CanNotSend(reason).let { Maybe.just<CheckMessageToTopResult>(it) }
    }

    /**
     * The price is read again on each call rather than cached, and a null paid service falls back
     * to DEFAULT_MTT_COST.
     */
    private fun getMttCostCoins(): Int {
        return billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.cost ?: DEFAULT_MTT_COST
    }

    fun checkMessageToTopIntent(chatId: Long): Maybe<CheckMessageToTopResult> {
        // The comparison is strict less-than, so at a cost of 30 a balance of 30 passes and a
        // balance of 29 fails with NOT_ENOUGH_MONEY.
        if (balanceRepository.getBalance().coins < getMttCostCoins()) {
            return getFailureMaybe(CheckMessageToTopResult.CanNotSend.FailureReason.NOT_ENOUGH_MONEY)
        }

        // Only the first emitted state is used, and if the flow completes without emitting, the
        // Maybe completes empty.
        return repository.getMessageToTopActivated(chatId).firstElement()
            .flatMap { state ->
                when (state) {
                    is ChatMessageToTopActivatedState.Activated -> getFailureMaybe(CheckMessageToTopResult.CanNotSend.FailureReason.ALREADY_SENT)
                    ChatMessageToTopActivatedState.Inactive -> Maybe.just<CheckMessageToTopResult>(CheckMessageToTopResult.SendingAllowed)
                }
            }
    }

    fun getMessageToTopEnoughBalanceFlow(): Flowable<Boolean> {
        // The check runs again on every balance emission with the same rule as
        // checkMessageToTopIntent, so 30 coins at a cost of 30 gives true.
        return balanceRepository.balanceFlow.map { balance ->
            balance.coins >= getMttCostCoins()
        }
    }

}
