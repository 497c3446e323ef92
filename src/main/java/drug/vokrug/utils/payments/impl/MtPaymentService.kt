/*
 * Implements an MT payment service that charges through a phone number kept in preferences.
 * validateService checks the length of an entered number, saves it when it changes and exposes it
 * as the validation description. sendCommand builds an MtPaymentCommand from that phone and the
 * purchase data and sends it. Availability requires the MT billing use cases to report available,
 * enough logins when asked, and the config's enabled check. The companion turns a per-product sale
 * value from the MT config into localized plural text.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context
import com.lannetia.billing.InAppPurchaseService
import drug.vokrug.L10n
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.MtPaymentCommand
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.payments.PaymentService
import drug.vokrug.utils.payments.cfg.BillingConfig
import drug.vokrug.utils.payments.cfg.MtBillingConfig

class MtPaymentService(walletPurchases: List<WalletPurchase>,
                       servicePurchases: List<ServicePurchase>,
                       private val preferenceManager: PreferencesComponent,
                       ctx: Context) : PaymentService("billing_mt_name", walletPurchases, servicePurchases, ctx) {

    /**
     * Starts from the saved preference and changes only in validateService. A failed validation
     * sets it to null but leaves the preference holding the last valid number.
     */
    var phone: String? = preferenceManager.paymentPhone
        private set

    public override val name: String
        get() = InAppPurchaseService.MT.code

    public override val validateDataDescr: CharSequence?
        get() = phone

    public override val validateDescr: CharSequence
        get() = L10n.localize("billing_mt_validate_description")

    /**
     * Always reports validated, even while phone is null.
     */
    override val isValidated: Boolean
        get() = true

    /**
     * Checks only this service's own servicePurchases through the inherited matcher.
     */
    override fun isPurchasesAvailable(service: PaidService, dvCurrencyId: Long): Boolean {
        return getAllPossiblePurchases(service, servicePurchases, dvCurrencyId).isNotEmpty()
    }

    /**
     * If the use cases component is missing, the service is unavailable. Example: with
     * checkLoginCount true, delayedLogins 3 and loginCount 2 the result is false; with
     * checkLoginCount false the count is ignored.
     */
    public override fun internalIsAvailable(loginCount: Long, checkLoginCount: Boolean): Boolean {
        val available = Components.getMtBillingServiceUseCases()?.isAvailable ?: false
        val mtConfig = BillingConfig().mtConfig
        return (!checkLoginCount || loginCount >= mtConfig.delayedLogins) && available && checkEnabled(mtConfig, context)
    }

    /**
     * Length counts characters, not digits, so signs and spaces count too. 9 to 14 characters
     * pass, 8 or 15 fail with the wrong-number toast, and empty input gets the enter-phone toast
     * instead.
     */
    override fun validateService(phoneNumber: String): Boolean {
        val len = phoneNumber.length
        if (phoneNumber.isEmpty()) {
            phone = null
            DialogBuilder.showToastLong("auth_enter_phone")
            return false
        }
        if (len in 9..14) {
            // After an earlier failure phone is null, so re-entering the saved number counts as
            // changed and is written again.
            val changed = phoneNumber != phone
            Statistics.trackAction("user.action", "mtPayment.phoneChanged.$changed")
            if (changed) {
                preferenceManager.paymentPhone = phoneNumber
                phone = phoneNumber
            }
            return true
        }
        phone = null
        DialogBuilder.showToastLong("mt_confirm_failed_wrong_number")
        return false
    }

    fun sendCommand(serviceCode: String, unique: Long?, handler: IPaymentRequestHandler,
                    product: Int) {
        val phone = phone
        val currentUser = Components.getCurrentUser()
        // The statistic records only whether the payment phone equals the logged-in user's cell;
        // the current user is asserted non-null here.
        Statistics.trackAction("user.action", "mtPayment.phoneEqualsLogin." + (phone == currentUser!!.cell))
        // The command takes the current phone and the product number; the handler is passed
        // through to it.
        val send = MtPaymentCommand(serviceCode, this.phone, unique, product, handler)
        send.send()
    }

    companion object {

        @JvmStatic
        fun getSaleText(product: Int, mtConfig: MtBillingConfig): String? {
            // The sale is looked up by the product number as a string key. A missing or zero value
            // gives null. Example: product 100 with sale {"100": 15} gives plural text for 15.
            val sale = mtConfig.sale[product.toString()]
            return if (sale == null || sale == 0) null else L10n.localizePlural("billing_sale_text", sale)
        }
    }
}
