/*
 * Maps gift VIP tiers to Long codes, starting at 1: COMMON 1, VIP 2.
 */
package drug.vokrug.video.domain.gifts

enum class GiftTypeByVip(val type: Long) {
    COMMON(1),
    VIP(2)
}
