/*
 * Rate-us settings: a login count, incoming and sent message counts, and per-audience items.
 */
package drug.vokrug.rateus.domain

import drug.vokrug.config.IJsonConfig

data class RateUsConfig(
    val loginCount: Int = 10,
    val minIncomeMessageCount: Int = 5,
    val minSendMessageCount: Int = 5,
    val items: List<RateUsConfigItem> = emptyList()
) : IJsonConfig {

    /**
     * Only an empty item list fails; the counts are never checked.
     */
    override fun validate(): Boolean {
        return items.isNotEmpty()
    }
}
