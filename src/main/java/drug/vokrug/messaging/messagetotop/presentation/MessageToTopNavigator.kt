/*
 * Decides whether a chat's message-to-top can proceed, and opens wallet charging when funds are
 * short. checkMessageToTopBalance passes the use-case check to checkBalanceResult, which maps each
 * outcome to a Maybe<Boolean>. Only the not-enough-money case starts a purchase and then waits on
 * the balance stream. All charging subscriptions share one CompositeDisposable, which destroy
 * clears.
 */
package drug.vokrug.messaging.messagetotop.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases
import drug.vokrug.messaging.messagetotop.domain.model.CheckMessageToTopResult
import drug.vokrug.subscribeWithLogError
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

class MessageToTopNavigator(
    private val statSource: String,
    private val billingNavigator: IBillingNavigator,
    private val messageToTopUseCases: MessageToTopUseCases
) : IMessageToTopNavigator, IDestroyable {

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so charging can
     * start again after destroy.
     */
    private val composite = CompositeDisposable()

    /**
     * The emitter finishes on whichever comes first: either purchase callback, or a value emitted
     * by the charging call itself. Later onSuccess calls are ignored by Maybe.
     */
    private fun startSendMessageToTopPurchase(activity: FragmentActivity): Maybe<Boolean> =
        Maybe.create<Boolean> { emitter ->
            // Any successful purchase completes the emitter with true
            val onPurchased = {
                emitter.onSuccess(true)
                Maybe.just(IPurchaseExecutor.AnswerType.SUCCESS)
            }

            val purchaseExecutor = object : IPurchaseExecutor() {
                override fun purchased() = onPurchased()

                // A wallet purchase counts as success like a regular one; costCoins is not
                // inspected.
                override fun purchasedFromWallet(costCoins: Int) = onPurchased()
            }
            billingNavigator.openMessageToTopWalletCharging(
                activity, BILLING_TAG, statSource, purchaseExecutor)
                .subscribeWithLogError(emitter::onSuccess)
                .let { composite.add(it) }
        }

    override fun checkMessageToTopBalance(activity: FragmentActivity, chatId: Long): Maybe<Boolean> =
        messageToTopUseCases
            .checkMessageToTopIntent(chatId)
            .flatMap { checkBalanceResult(activity, it) }

    private fun checkBalanceResult(activity: FragmentActivity, result: CheckMessageToTopResult): Maybe<Boolean> =
        when (result) {
            is CheckMessageToTopResult.CanNotSend -> {
                when (result.reason) {
                    CheckMessageToTopResult.CanNotSend.FailureReason.NOT_ENOUGH_MONEY -> {
                        // Start the wallet charging and wait until the balance becomes sufficient
                        IOScheduler.subscribeOnIO(startSendMessageToTopPurchase(activity))
                            .subscribeWithLogError()
                            .let { composite.add(it) }
                        // This ignores the purchase Maybe and succeeds with true on the first true
                        // balance value. If the stream ends without a true value, the Maybe
                        // completes empty.
                        messageToTopUseCases.getMessageToTopEnoughBalanceFlow()
                            .filterIsTrue()
                            .firstElement()
                    }

                    // Treated as allowed, the same as a sendable result.
                    CheckMessageToTopResult.CanNotSend.FailureReason.ALREADY_SENT -> Maybe.just(true)

                    else -> Maybe.just(false)
                }
            }

            else -> Maybe.just(true)
        }

    /**
     * Disposes any charging subscription still pending.
     */
    override fun destroy() {
        composite.clear()
    }

    companion object {
        const val BILLING_TAG = "MessageToTop"
        const val SOURCE = "SOURCE"
    }
}
