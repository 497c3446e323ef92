package drug.vokrug.billing.presentation.replenishment

/**
 * The purchase step the replenishment bottom sheet is in, as the nested classes its callers name.
 */
sealed class PurchaseState {

    /**
     * Holds no data: one shared instance, so checks compare by identity.
     */
    object Loading : PurchaseState()

    /**
     * Carries no data; every use refers to the same single instance.
     */
    object ReplenishmentMobileServices : PurchaseState()

    /**
     * A data class, so two states holding the same url are equal.
     */
    data class ReplenishmentUrl(
        val url: String
    ) : PurchaseState() {
        // Short state name instead of the full class name
        override fun toString(): String = "ReplenishmentUrl(url=$url)"
    }

    /**
     * Has no fields; this object is equal only to itself.
     */
    object TierSelection : PurchaseState()
}
