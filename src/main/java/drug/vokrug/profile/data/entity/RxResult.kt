package drug.vokrug.profile.data.entity

/**
 * Carries one value, null included, through an Rx stream, which cannot emit null itself.
 */
data class RxResult<T>(val result: T?)
