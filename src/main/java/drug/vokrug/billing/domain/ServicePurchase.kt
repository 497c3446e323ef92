/*
 * Immutable value holding a purchase amount, currency code and its metadata.
 */
package drug.vokrug.billing.domain

data class ServicePurchase(val amount: Long, val currencyCode: String, val purchaseMeta: ServicePurchaseMeta)
