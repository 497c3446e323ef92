/*
 * Combines the server and local sources behind IPaidServiceRepository without adding logic of its
 * own. The two flows and requestServices go straight to the server source, so calling
 * requestServices is what makes new Results appear on them. The SMS payment service is stored in
 * and read back from the local source.
 */
package drug.vokrug.billing.data.sms

import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.SmsService
import drug.vokrug.billing.domain.sms.IPaidServiceRepository
import drug.vokrug.utils.payments.impl.SmsPaymentService

import io.reactivex.Flowable

import javax.inject.Inject

class PaidServiceRepository @Inject constructor(
    private val serverDataSource: IPaidServiceServerDataSource,
    private val localDataSource: ISmsBillingServiceLocalDataSource
): IPaidServiceRepository {

    override fun requestServices() {
        serverDataSource.requestServices()
    }

    override val smsPaymentServicesFlow: Flowable<Result<List<SmsService>>>
        get() {
        return serverDataSource.getSmsPaymentServices()
    }

    override val paidServicesFlow: Flowable<Result<List<PaidService>>>
        get() {
        return serverDataSource.getPaidServices()
    }

    override fun storeSmsPaymentService(smsPaymentService: IPaymentService?) {
        // The cast throws ClassCastException for a non-null IPaymentService that is not an
        // SmsPaymentService; null passes through and clears the stored value.
        localDataSource.storeSmsPaymentService(smsPaymentService as SmsPaymentService?)
    }

    override val smsPaymentService: SmsPaymentService?
        get() {
        return localDataSource.getSmsPaymentService()
    }
}
