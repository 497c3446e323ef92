/*
 * Outcomes of a single chunk transfer: success or one failure kind.
 */
package drug.vokrug.feed.domain

enum class ChunkResult {
    SUCCESS,
    ERROR_CONNECTION,
    ERROR_BAD_HASH,
    ERROR_CHUNK_CORRUPT,
    ERROR_UNKNOWN
}
