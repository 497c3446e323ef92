/*
 * Contract to store a nullable MtPaymentService and read it back later.
 */
package drug.vokrug.billing.data.mt

import drug.vokrug.utils.payments.impl.MtPaymentService

interface IMtBillingServiceLocalDataSource {
    fun storeMtPaymentService(mtPaymentService: MtPaymentService?)

    fun getMtPaymentService(): MtPaymentService?
}
