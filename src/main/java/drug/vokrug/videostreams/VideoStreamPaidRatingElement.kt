/*
 * Holds a user id and an optional gift id that defaults to null.
 */
package drug.vokrug.videostreams

data class VideoStreamPaidRatingElement(
    val userId: Long,
    val giftId: Long? = null
)
