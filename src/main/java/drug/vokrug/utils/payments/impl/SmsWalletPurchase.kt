/*
 * Tops up the wallet by sending an SMS of prefix, service code and current user id to smsNumber.
 * With no current user the handler gets onFailed. Without SMS access it returns silently.
 * Otherwise it reports an attempt event with cost and currency, sends the text and calls
 * onSuccess. Exceptions from sending are not caught here.
 */
package drug.vokrug.utils.payments.impl

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.WalletPurchase
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.sms.sending.SendSmsUseCases

/**
 * smsNumber is public because SmsPaymentService reads it to decide whether to hide SMS payments.
 */
class SmsWalletPurchase(private val serviceCode: String,
                        private var sendSmsUseCases: SendSmsUseCases,
                        private val prefix: String,
                        val smsNumber: String,
                        costOfSms: Double,
                        costOfSmsYE: Int,
                        currency: String) : WalletPurchase(serviceCode, costOfSmsYE.toLong(), DvCurrency.COIN_PURCHASED.code, costOfSms, currency) {

    override fun requiredSendSms() = true

    override fun execute(activity: FragmentActivity?, handler: IPaymentRequestHandler?) {
        val sb = StringBuilder()
        val currentUser = Components.getCurrentUser()
        if (currentUser != null) {
            val userId: Long = currentUser.id
            sb.append(prefix)
            sb.append(serviceCode)
            sb.append(userId)
            val smsText = sb.toString()
            if(!sendSmsUseCases.isAccessGranted()) return
            // The attempt event is reported only after the access check passes and before the
            // send, so a failed send is still counted.
            Components.getStatUseCases().reportEvent("user_attempted_buy_somethings", "$cost $currency")
            sendSmsUseCases.sendSmsText(smsNumber, smsText, true, isReplacedWithConfiguration)
            handler?.onSuccess()
        } else {
            handler?.onFailed()
        }
    }
}
