/*
 * Six line kinds: current, old and bonus currency amounts, current and old cost, loyalty points.
 */
package drug.vokrug.billing.domain

enum class TierInfoLineType {
    CurrencyAmount,
    OldCurrencyAmount,
    BonusCurrencyAmount,
    Cost,
    OldCost,
    VipLoyaltyPoints
}
