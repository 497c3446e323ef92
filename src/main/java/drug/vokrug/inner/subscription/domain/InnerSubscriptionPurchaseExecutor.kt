package drug.vokrug.inner.subscription.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.system.command.InnerSubscriptionPurchaseCommand

import km.i_2

import yl.m_2

class InnerSubscriptionPurchaseExecutor(
    private val subscriptionId: Long,
    private val periodCode: Long
) : IPurchaseExecutor(){
    override fun purchased(): m_2<Any> {
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, unique).send()
        return i_2.b
    }

    /**
     * Wallet purchases send null where purchased() sends the inherited unique value.
     */
    override fun purchasedFromWallet(costCoins: Int): m_2<Any> {
        InnerSubscriptionPurchaseCommand(subscriptionId, periodCode, null).send()
        return i_2.b
    }
}
