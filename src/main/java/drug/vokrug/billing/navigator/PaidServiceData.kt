package drug.vokrug.billing.navigator

import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.stats.Statistics.PaymentActions

/**
 * What BillingNavigator needs to buy one kind of paid action: the service code that keys the
 * pending purchase, the service with its price (null when billing does not know it), the
 * statistics action, and the L10n texts for a done and an already-made purchase.
 */
data class PaidServiceData(
    val type: PaidServiceTypes,
    val serviceCode: String,
    val paidService: PaidService?,
    val paymentAction: PaymentActions,
    val successL10n: String,
    val alreadyPurchasedL10n: String
)
