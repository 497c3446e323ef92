/*
 * Records a user's paid stream action, a super like or a gift paid in coins or diamonds; both
 * enums carry numeric codes starting at 1.
 */
package drug.vokrug.videostreams

data class VideoStreamPaid(
    val userId: Long,
    val nick: String,
    val giftId: Long? = null,
    val time: Long,
    val type: Type,
    val currency: Currency,
    val animationId: Long = 0,
    val source: Long = 0,
    val isVipGift: Boolean = false
) {

    enum class Type(val value: Long) {
        SUPER_LIKE(1),
        GIFT(2)
    }

    enum class Currency(val value: Long) {
        COINS(1),
        DIAMONDS(2)
    }
}
