/*
 * Repository that sends MT paid-service requests to the server source and keeps the chosen payment
 * service in the local source, exposing it again through a property.
 */
package drug.vokrug.billing.data.mt

import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.data.MtService
import drug.vokrug.billing.domain.mt.IMtBillingServiceRepository
import drug.vokrug.utils.payments.impl.MtPaymentService
import io.reactivex.Maybe
import javax.inject.Inject

class MtBillingServiceRepository @Inject constructor(
        private val serverDataSource: IMtBillingServiceServerDataSource,
        private val localDataSource: IMtBillingServiceLocalDataSource
) : IMtBillingServiceRepository {

    override fun requestMtPaymentService(): Maybe<Result<List<MtService>>> = serverDataSource.requestMtPaidServices()


    override fun storeMtPaymentService(mtPaymentService: IPaymentService?) {
        // Callers must pass an MtPaymentService or null; any other IPaymentService fails this cast
        // with ClassCastException.
        localDataSource.storeMtPaymentService(mtPaymentService as MtPaymentService?)
    }


    /**
     * Read through on every access, so it always reflects the last stored value.
     */
    override val mtPaymentService: MtPaymentService?
        get() = localDataSource.getMtPaymentService()
}
