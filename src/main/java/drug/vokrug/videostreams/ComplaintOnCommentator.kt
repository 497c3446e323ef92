/*
 * Value record tying a stream and a user to a numeric reason code.
 */
package drug.vokrug.videostreams

data class ComplaintOnCommentator(
    val streamId: Long,
    val userId: Long,
    val reason: Long
)
