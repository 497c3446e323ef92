/*
 * Lists internal streaming events, from permissions not granted to prepared to stream.
 */
package drug.vokrug.videostreams

enum class StreamingInternalEvents {
    PERMISSIONS_NOT_GRANTED,
    CONNECTION_LOST,
    CONNECTION_RESTORED,
    START_RENDERING,
    STREAM_IS_ACTIVE_ON_SERVER,
    PREPARED_TO_STREAMING
}
