/*
 * Shared constants for sale configs: sentinel strings, the colour prefix and icon ids.
 */
package drug.vokrug.sales.domain

const val TOTAL_SALE = "all"
const val NONE = "none"
const val COLOR_PREFIX = "#"
const val DEFAULT = "default"
const val SPECIAL_OFFER_ICON_ID = -1L
const val SALE_ICON_ID = -2
