/*
 * Holds the currently chosen SMS payment service; storing null clears it.
 */
package drug.vokrug.billing.data.sms

import drug.vokrug.utils.payments.impl.SmsPaymentService

interface ISmsBillingServiceLocalDataSource {
    fun storeSmsPaymentService(smsPaymentService: SmsPaymentService?)
    fun getSmsPaymentService(): SmsPaymentService?
}
