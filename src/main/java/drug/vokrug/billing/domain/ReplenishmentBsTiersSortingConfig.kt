/*
 * JSON config choosing how tiers are sorted, with no sorting by default.
 */
package drug.vokrug.billing.domain

import drug.vokrug.config.IJsonConfig

data class ReplenishmentBsTiersSortingConfig(
    val sortingType: SortingType = SortingType.NONE
): IJsonConfig {
    override fun validate(): Boolean = true
}
