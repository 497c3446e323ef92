/*
 * Pays for a service by sending an SMS to smsNumber. The text is prefix, service code and user id,
 * plus a space and the purchase unique when the service uses one. Example: prefix "p", code "s",
 * user 42, unique 7 give "ps42 7". Without SMS access it returns silently and the handler is not
 * called. A successful send reports the purchase and calls onSuccess. A SecurityException is
 * logged and shown as a toast, and the handler is not told.
 */
package drug.vokrug.utils.payments.impl

import android.util.Log
import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.ServicePurchase
import drug.vokrug.crash.CrashCollector
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.sms.sending.SendSmsUseCases
import drug.vokrug.utils.DialogBuilder

class SmsServicePurchase constructor(serviceCode: String,
                                     private val sendSmsUseCases: SendSmsUseCases,
                                     private val prefix: String,
                                     val smsNumber: String,
                                     costOfSms: Double,
                                     costOfSmsYE: Int,
                                     localizedCurrency: String) : ServicePurchase(serviceCode, costOfSmsYE.toLong(), DvCurrency.COIN_PURCHASED.code, costOfSms, localizedCurrency) {

    override fun requiredSendSms() = true

    override fun execute(useCases: IBillingUseCases?, purchaseUnique: Long?, service: PaidService?, activity: FragmentActivity?,
                         handler: IPaymentRequestHandler?) {
        val sb = StringBuilder()
        // execute requires a current user and a non-null service; both are asserted.
        val userId = Components.getCurrentUser()!!.id
        sb.append(prefix)
        sb.append(service!!.code)
        sb.append(userId)
        addParamsToSms(sb, purchaseUnique, service)
        val smsText = sb.toString()
        // The text is built before the access check, but nothing is sent or reported when access
        // is missing.
        if(!sendSmsUseCases.isAccessGranted()) return
        try {
            sendSmsUseCases.sendSmsText(smsNumber, smsText, true, isReplacedWithConfiguration)
            Log.d(TAG, smsText)
            useCases?.purchased(purchaseUnique)
            handler?.onSuccess()
        } catch (e: SecurityException) {
            CrashCollector.logException(e)
            DialogBuilder.showToastLong("error_while_paying_with_sms")
        }

    }

    private fun addParamsToSms(smsBuilder: StringBuilder, unique: Long?, service: PaidService) {
        // When the service does not use a unique, the purchase unique is left out of the text even
        // if one is given.
        if (service.useUnique()) {
            smsBuilder.append(" ")
            smsBuilder.append(unique)
        }
    }

    companion object {
        const val TAG = "SmsServicePurchase"
    }
}
