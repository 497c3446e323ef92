/*
 * Declares what the SMS billing use cases need from a repository: result-wrapped flows of paid and
 * SMS services, a refresh request, and a slot for the built SMS payment service.
 */
package drug.vokrug.billing.domain.sms

import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.SmsService
import drug.vokrug.utils.payments.impl.SmsPaymentService

import io.reactivex.Flowable

interface IPaidServiceRepository {
    val paidServicesFlow: Flowable<Result<List<PaidService>>>
    val smsPaymentServicesFlow: Flowable<Result<List<SmsService>>>
    fun requestServices()

    fun storeSmsPaymentService(smsPaymentService: IPaymentService?)
    val smsPaymentService: SmsPaymentService?
}
