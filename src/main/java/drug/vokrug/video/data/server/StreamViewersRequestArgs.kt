/*
 * Bundles the stream id, page size, nullable cursor and onlyVipUsers value for one viewers
 * request.
 */
package drug.vokrug.video.data.server

data class StreamViewersRequestArgs(
        val streamId: Long,
        val limit: Long,
        val cursor: String?,
        val onlyVipUsers: Long
)
