/*
 * Maps stream visibility to numeric codes: PUBLIC is 0, PRIVATE is 1.
 */
package drug.vokrug.videostreams

enum class StreamingTypes(val value: Long) {
    PUBLIC(0),
    PRIVATE(1)
}
