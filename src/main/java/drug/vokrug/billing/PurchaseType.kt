/*
 * Lists the three ways a purchase can be made or canceled.
 */
package drug.vokrug.billing

enum class PurchaseType {
    FOR_COINS,
    FOR_REWARDED_ACTION,
    CANCELED
}
