/*
 * Maps each stream kind to its Long code: LIVE is 0 and RECORD is 1.
 */
package drug.vokrug.videostreams

enum class StreamType(val type: Long) {
    LIVE(0), RECORD(1)
}
