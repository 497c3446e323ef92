/*
 * Holds the MtPaymentService in one field, so it lives only as long as this instance; storing null
 * clears it.
 */
package drug.vokrug.billing.data.mt

import drug.vokrug.utils.payments.impl.MtPaymentService
import javax.inject.Inject

class MtBillingServiceLocalDataSource @Inject constructor(): IMtBillingServiceLocalDataSource {

    /**
     * Stays null until storeMtPaymentService is first called.
     */
    private var mtPaymentService: MtPaymentService? = null

    override fun storeMtPaymentService(mtPaymentService: MtPaymentService?) {
        this.mtPaymentService = mtPaymentService
    }

    override fun getMtPaymentService(): MtPaymentService? {
        return mtPaymentService
    }
}
