/*
 * Immutable auth record returned by getStreamAuthMaybe and getStreamAuthListFlow. Data class
 * equality compares the id, uuid and token.
 */
package drug.vokrug.videostreams

data class StreamAuth(
    val id: Long,
    val uuid: String,
    val token: String
)
