package drug.vokrug.billing.presentation.replenishment

/**
 * Has no fields; this object is equal only to itself.
 */
object `ReplenishmentBottomSheetViewModel$PurchaseState$TierSelection` : PurchaseState()
