/*
 * Immutable value holding one listed stream's id, hosters, uuid, category, feature and viewer
 * count.
 */
package drug.vokrug.videostreams

data class StreamListElement(
    val streamId: Long,
    val hosters: List<Long>,
    val uuid: String,
    val category: Long,
    val streamFeature: Long,
    val viewersCount: Long
)
