/*
 * Names three kinds of replenishment URL for callers to branch on.
 */
package drug.vokrug.billing.presentation.replenishment.model

enum class ReplenishmentUrlType {
    Default, Browser, PaymentSuccess
}
