/*
 * Contract for MT billing data: a one-shot fetch of the service list, whose Result carries success
 * or failure, plus a payment service slot.
 */
package drug.vokrug.billing.domain.mt

import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.data.MtService
import drug.vokrug.utils.payments.impl.MtPaymentService
import io.reactivex.Maybe
import kotlin.Result

interface IMtBillingServiceRepository {
    val mtPaymentService: MtPaymentService?

    fun requestMtPaymentService(): Maybe<Result<List<MtService>>>

    fun storeMtPaymentService(mtPaymentService: IPaymentService?)
}
