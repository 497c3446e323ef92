/*
 * Chooses how a paid service is charged. If the wallet holds enough for the service and the
 * billing use cases are available, it pays from the internal balance at once and records a payment
 * statistic. Otherwise it opens the store billing screen to buy coins. The return value tells the
 * caller which path was taken.
 */
package drug.vokrug.utils.payments

import android.content.Context

import drug.vokrug.billing.IBillingStoreNavigator
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.billing.PaidService
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics

class PaidActionNavigatorImpl(private val billingStoreNavigator: IBillingStoreNavigator) : IPaidActionNavigator {

    override fun executePaidAction(context: Context,
                                   service: PaidService,
                                   paymentAction: Statistics.PaymentActions,
                                   purchaseExecutor: IPurchaseExecutor,
                                   imageId: Long?,
                                   freeChargeOnReject: Boolean,
                                   checkLoginCount: Boolean,
                                   @UnifyStatistics.ShowWalletSourcesSource source: String): IPaidActionNavigator.ExecutePaidActionResult {
        val costDv = service.cost
        val billingUseCases = Components.getBillingUseCases()

        // Both conditions must hold. If the use cases component is missing, the wallet path is
        // skipped even when there is enough money, and the store screen opens instead.
        if (BillingUtils.enoughMoney(service) && billingUseCases != null) {
            // Покупаем за внутреннюю валюту
            purchaseExecutor.purchasedFromWallet(costDv)
            // The executor is told of the wallet purchase first, and then the same cost, read once
            // from the service, is debited.
            billingUseCases.debitMoney(costDv)
            Statistics.trackPaymentAction(paymentAction, Statistics.PaymentResult.fromWallet)
            return IPaidActionNavigator.ExecutePaidActionResult.Purchased
        } else {
            // Покупаем за реальную валюту
            billingStoreNavigator.showNewBilling(
                    context,
                    service,
                    purchaseExecutor,
                    DvCurrency.COIN_PURCHASED,
                    imageId,
                    source,
                    freeChargeOnReject,
                    checkLoginCount
            )
            return IPaidActionNavigator.ExecutePaidActionResult.StartedReplenishment
        }

    }

}
