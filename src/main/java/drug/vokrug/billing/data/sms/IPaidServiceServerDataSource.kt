/*
 * Server source of SMS payment and paid service lists, published as Result flows after each
 * requestServices call.
 */
package drug.vokrug.billing.data.sms

import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.SmsService

import io.reactivex.Flowable

interface IPaidServiceServerDataSource {
    fun getSmsPaymentServices(): Flowable<Result<List<SmsService>>>
    fun getPaidServices(): Flowable<Result<List<PaidService>>>
    fun requestServices()
}
