package drug.vokrug.billing.presentation.replenishment

/**
 * A data class, so two states holding the same url are equal.
 */
data class `ReplenishmentBottomSheetViewModel$PurchaseState$ReplenishmentUrl`(
    val url: String
) : PurchaseState() {
    // Short state name instead of the full class name
    override fun toString(): String = "ReplenishmentUrl(url=$url)"
}
