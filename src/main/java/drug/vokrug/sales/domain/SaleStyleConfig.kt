/*
 * Colours and image ids for one sale display style; all three images default to
 * SPECIAL_OFFER_ICON_ID.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleStyleConfig(
    val textColor: String = "#4B3A26",
    val bgColor: String = "#FFF3DC",
    val highlightTextColor: String = "#D60606",
    val smallImage: Long = SPECIAL_OFFER_ICON_ID,
    val image: Long = SPECIAL_OFFER_ICON_ID,
    val bgImage: Long = SPECIAL_OFFER_ICON_ID
) : IJsonConfig{
    /**
     * Each of the three colours must be non-blank and start with COLOR_PREFIX, for example
     * "#FFF3DC"; image ids are not checked.
     */
    override fun validate(): Boolean =
        bgColor.isNotBlank() && bgColor.startsWith(COLOR_PREFIX) &&
        textColor.isNotBlank() && textColor.startsWith(COLOR_PREFIX) &&
        highlightTextColor.isNotBlank() && highlightTextColor.startsWith(COLOR_PREFIX)
}
