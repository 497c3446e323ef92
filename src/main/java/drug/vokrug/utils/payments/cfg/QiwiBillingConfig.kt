/*
 * Qiwi billing settings: a delayedLogins count, default five, plus the Qiwi service name.
 */
package drug.vokrug.utils.payments.cfg

import drug.vokrug.utils.payments.QiwiPaymentService

class QiwiBillingConfig(val delayedLogins: Int = 5) : AbsBillingConfig(true, QiwiPaymentService.NAME)
