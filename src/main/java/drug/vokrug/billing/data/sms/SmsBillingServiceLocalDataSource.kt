/*
 * Keeps one SmsPaymentService in a field, in memory only: each store replaces the previous value,
 * null clears it, and reads return whatever was stored last.
 */
package drug.vokrug.billing.data.sms

import drug.vokrug.utils.payments.impl.SmsPaymentService

import javax.inject.Inject

class SmsBillingServiceLocalDataSource @Inject constructor(
): ISmsBillingServiceLocalDataSource {
    private var smsPaymentService: SmsPaymentService? = null

    override fun storeSmsPaymentService(smsPaymentService: SmsPaymentService?) {
        this.smsPaymentService = smsPaymentService
    }

    override fun getSmsPaymentService(): SmsPaymentService? {
        return smsPaymentService
    }
}
