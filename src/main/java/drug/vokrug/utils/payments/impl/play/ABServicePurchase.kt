/*
 * Starts a store purchase flow for a paid service through the OpenIab helper and, once the store
 * answers, reports the outcome. The callback logs the store's response code, then either notifies
 * the handler of failure or notifies it of success. On success it also marks the purchase in the
 * billing use cases and sends PaymentVerificationCommand3 with the receipt, the signature, the
 * service code and the purchase unique id.
 */
package drug.vokrug.utils.payments.impl.play

import androidx.fragment.app.FragmentActivity

import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.payments.impl.PlayServicePurchase

import org.onepf.oms.OpenIabHelper
import org.onepf.oms.appstore.googleUtils.IabHelper

class ABServicePurchase(
    private val helper: OpenIabHelper,
    sku: String,
    dvCurrencyAmount: Long,
    dvCurrencyId: Long,
    currentUser: CurrentUserInfo,
    private val marketVerificationId: String
) : PlayServicePurchase(sku, dvCurrencyAmount, dvCurrencyId, currentUser) {

    override fun execute(
        billingUseCases: IBillingUseCases?,
        purchaseUnique: Long?,
        service: PaidService?,
        activity: FragmentActivity?,
        handler: IPaymentRequestHandler?
    ) {
        // The sku comes from the parent purchase, and 1 is passed as the request code for the
        // flow.
        helper.launchPurchaseFlow(
            activity, sku, 1,
            IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                Statistics.systemAction("google.purchase.status" + result.response)
                // Success needs both a successful store result and a non-null purchaseUnique; a
                // successful purchase with a null unique id still ends in onFailed.
                if (result.isSuccess && purchaseUnique != null) {
                    if (handler != null) {
                        handler.onSuccess()
                    }
                    // Billing use cases learn of the purchase before the server verification is
                    // sent, and this step is skipped when they are null.
                    billingUseCases?.purchased(purchaseUnique)
                    // The seven-argument constructor adds the service code and unique id as a
                    // second parameter after the receipt data.
                    PaymentVerificationCommand3(
                        purchase.originalJson,
                        purchase.signature,
                        service!!.code,
                        purchaseUnique,
                        purchase,
                        helper,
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
