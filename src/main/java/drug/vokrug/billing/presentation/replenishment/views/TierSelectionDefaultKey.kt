package drug.vokrug.billing.presentation.replenishment.views

// Default content type for tier items: none.
internal object TierSelectionDefaultKey : (Any?) -> Nothing? {
    /**
     * Null for every item, so all tier cells share one content-type reuse group.
     */
    override fun invoke(item: Any?): Nothing? = null
}
