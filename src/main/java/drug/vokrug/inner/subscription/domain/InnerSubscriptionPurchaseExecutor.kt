/*
 * Sends the command that buys an inner subscription for a given subscription id and period code.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.InnerSubscriptionPurchaseCommand

import io.reactivex.internal.operators.maybe.MaybeEmpty

import io.reactivex.Maybe

class InnerSubscriptionPurchaseExecutor(
    private val subscriptionId: Long,
    private val periodCode: Long
) : IPurchaseExecutor(){
    /**
     * The store path passes the inherited unique value with the command, while the wallet path
     * passes null. Both complete with an empty Maybe, so callers never get an AnswerType from
     * here.
     */
    override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, unique).send()
        return Maybe.empty()
    }

    override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, null).send()
        return Maybe.empty()
    }
}
