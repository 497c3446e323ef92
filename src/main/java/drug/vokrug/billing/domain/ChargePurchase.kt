/*
 * Holds an amount and the currency code to charge it in.
 */
package drug.vokrug.billing.domain

data class ChargePurchase(
    val amount: Long,
    val currencyCode: String,
)
