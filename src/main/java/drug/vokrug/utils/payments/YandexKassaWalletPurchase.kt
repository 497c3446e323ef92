/*
 * Starts a wallet purchase through YooKassa. execute logs the attempt, requests a charge token for
 * the internal currency and sku on the IO scheduler, and reacts on the UI scheduler. SUCCESS calls
 * purchase directly, while NEED_EMAIL calls it only from the e-mail sheet's callback.
 */
package drug.vokrug.utils.payments

import androidx.fragment.app.FragmentActivity
import com.lannetia.billing.InternalCurrency
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.billing.data.YooKassaGettingTokenResult
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.disposeOnDestroy
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.email.EmailBottomSheet
import java.util.Currency

class YandexKassaWalletPurchase(
    private val sku: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    cost: Double,
    currency: String,
    private val currencyInfo: Currency,
    vipScore: Long = 0
) : WalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, cost, currency, vipScore) {

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        // This runs before the null checks, so every attempt is reported even when nothing
        // follows. For example, cost 99.0 with currency "RUB" gives the label "99.0 RUB".
        Components.getStatUseCases().reportEvent("user_attempted_buy_somethings", "$cost $currency")
        val yooKassaUseCases = Components.getYooKassaUseCases()
        // Without YooKassa use cases or an activity, the call ends after the stat event.
        if (yooKassaUseCases != null && activity != null) {
            IOScheduler.subscribeOnIO(yooKassaUseCases.loadChargeToken(InternalCurrency.parseLong(dvCurrencyId), sku))
                .observeOn(UIScheduler)
                .subscribeDefault {
                    when (it.result) {
                        YooKassaGettingTokenResult.SUCCESS -> {
                            purchase(yooKassaUseCases)
                        }
                        YooKassaGettingTokenResult.NEED_EMAIL -> {
                            // Ask for an e-mail first, then complete the purchase
                            EmailBottomSheet.show(activity.supportFragmentManager) {
                                purchase(yooKassaUseCases)
                            }
                        }
                    }
                }.disposeOnDestroy(activity.lifecycle)
        }
    }

    /**
     * Sends the ISO 4217 code from currencyInfo, not the display currency string passed to the
     * base class.
     */
    private fun purchase(yooKassaUseCases: YooKassaWebUseCases) {
        yooKassaUseCases.walletPurchase(
            dvCurrencyId,
            cost,
            currencyInfo.currencyCode
        )
    }

}
