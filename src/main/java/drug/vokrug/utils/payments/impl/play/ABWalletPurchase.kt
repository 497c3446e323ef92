/*
 * Runs the same store purchase flow for a wallet top-up instead of a paid service. Success is
 * passed to the handler, and the receipt is sent for server verification without a service code or
 * unique id. No billing use cases are notified on this path.
 */
package drug.vokrug.utils.payments.impl.play

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.payments.impl.PlayWalletPurchase

import org.onepf.oms.OpenIabHelper
import org.onepf.oms.appstore.googleUtils.IabHelper

class ABWalletPurchase(
    private val helper: OpenIabHelper,
    sku: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    currentUser: CurrentUserInfo,
    private val marketVerificationId: String
) : PlayWalletPurchase(sku, dvCurrencyAmount, dvCurrencyId, currentUser) {

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        helper.launchPurchaseFlow(
            activity, sku, 1,
            IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                Statistics.systemAction("google.purchase.status" + result.response)
                // The handler hears of success as soon as the store reports it, before the server
                // has checked the receipt. The server's verdict is handled later in the command's
                // parseAnswer.
                if (result.isSuccess) {
                    if (handler != null) {
                        handler.onSuccess()
                    }
                    PaymentVerificationCommand3(
                        purchase.originalJson,
                        purchase.signature,
                        purchase, helper,
                        marketVerificationId
                    ).send()
                } else {
                    if (handler != null) {
                        handler.onFailed()
                    }
                }
            })
    }
}
