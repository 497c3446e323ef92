/*
 * Maps country names to lists of promo links, with an optional default link.
 */
package drug.vokrug.activity.mian.promo

import drug.vokrug.config.IJsonConfig

class PromoMenuConfig(
        val countryNameToLinkList: Map<String, List<PromoLink>> = emptyMap(),
        val default: PromoLink?
) : IJsonConfig {
    /**
     * Validation always passes, even with an empty map or a null default.
     */
    override fun validate(): Boolean = true
}
