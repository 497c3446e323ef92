/*
 * Plain value holder pairing a title with its description text.
 */
package drug.vokrug.activity.vip.domain

data class VipAdvantageItemConfig(
    val title: String,
    val description: String
)
