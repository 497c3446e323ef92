/*
 * Implements the SMS payment service, whose service purchases are keyed by service code.
 * getPossiblePurchases returns the purchase for that exact code when its currency matches. When no
 * purchase exists for the code, it falls back to the same-currency purchase that covers the cost
 * with the least surplus. Availability also hides the whole service when any wallet purchase's SMS
 * number has the configured length. It further requires an SMS config, login delay, enabled check
 * and at least one service purchase.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.utils.payments.PaymentService
import drug.vokrug.utils.payments.cfg.BillingConfig

class SmsPaymentService(walletPurchases: List<WalletPurchase>,
                        private val srvPurchases: Map<String, ServicePurchase>,
                        ctx: Context) : PaymentService("billing_sms_name", walletPurchases, ArrayList(srvPurchases.values), ctx) {

    override val name: String
        get() = NAME

    override fun getPossiblePurchases(service: PaidService, dvCurrencyId: Long): List<ServicePurchase> {
        val code = service.code
        val availablePurchases = ArrayList<ServicePurchase>()
        val purchase = srvPurchases[code]
        // A purchase for the code in another currency returns an empty list and gets no fallback;
        // the smallest-purchase fallback runs only when the code is absent.
        if (purchase == null) {
            availablePurchases.addAll(getSmallestPurchases(service, srvPurchases.values, dvCurrencyId))
        } else if (purchase.dvCurrencyId == dvCurrencyId) {
            availablePurchases.add(purchase)
        }
        return availablePurchases
    }

    override fun isPurchasesAvailable(service: PaidService, dvCurrencyId: Long): Boolean {
        return getAllPossiblePurchases(service, srvPurchases.values, dvCurrencyId).isNotEmpty()
    }

    public override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        val available = Components.getSmsBillingServiceUseCases()?.isAvailable ?: false
        // Checked before the config is read, so this rule hides the service whatever the config
        // says.
        if (shouldHideBecauseLongSmsNumber()) return false
        val smsConfig = BillingConfig().smsConfig
        return smsConfig != null && (!checkLoginCount || loginCount >= smsConfig.delayedLogins) && available && checkEnabled(smsConfig, context) && srvPurchases.isNotEmpty()
    }

    private fun shouldHideBecauseLongSmsNumber(): Boolean {
        // A value of 0 or less turns the rule off. Example: with 4, any wallet purchase whose SMS
        // number has 4 characters hides the service.
        val length = Config.SMS_BILLING_HIDE_SMS_NUMBERS_WITH_LENGTH.int
        if (length <= 0) return false
        val walletPurchases = walletPurchases
        for (walletPurchase in walletPurchases) {
            // Every wallet purchase is assumed to be an SmsWalletPurchase; any other type throws
            // ClassCastException.
            if ((walletPurchase as SmsWalletPurchase).smsNumber.length == length) {
                return true
            }
        }
        return false
    }

    // Picks the purchase in the given currency that covers the service cost with the least surplus
    private fun getSmallestPurchases(service: PaidService, allPurchases: Collection<ServicePurchase>, dvCurrencyId: Long): List<ServicePurchase> {
        // Example: cost 50 with same-currency amounts 40, 60 and 100. 40 is too small, 60 is taken
        // first, and 100 (surplus 50 against 10) does not replace it. Ties keep the earlier one
        // because the comparison is strict. The result holds zero or one purchase.
        val cost = service.cost
        var smallest: ServicePurchase? = null
        for (sp in allPurchases) {
            if (sp.dvCurrencyAmount >= cost && sp.dvCurrencyId == dvCurrencyId) {
                if (smallest == null) {
                    smallest = sp
                    continue
                }
                val smallestDiff = smallest.dvCurrencyAmount - cost
                val spDiff = sp.dvCurrencyAmount - cost
                if (smallestDiff > spDiff) {
                    smallest = sp
                }
            }
        }
        val purchases = ArrayList<ServicePurchase>()
        if (smallest != null) {
            purchases.add(smallest)
        }
        return purchases
    }

    companion object {
        const val NAME = "sms"
        const val WALLET_SMALL = "7"
        const val WALLET_BIG = "8"
    }
}
