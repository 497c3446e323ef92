/*
 * Values the purchase flow carries: statSource and subscription code.
 */
package drug.vokrug.activity.vip.presentation

data class SubscriptionPurchaseArguments(
    val statSource: String,
    val subscriptionCode: String
)
