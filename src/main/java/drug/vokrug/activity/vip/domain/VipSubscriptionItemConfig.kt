/*
 * Value holder for one subscription entry; the old price is kept as text.
 */
package drug.vokrug.activity.vip.domain

data class VipSubscriptionItemConfig(
    val code: String,
    val title: String,
    val discount: Int,
    val info: String,
    val oldPrice: String
)
