/*
 * Holds a watched stream's id and viewing state; defaults give stream 0 awaiting initialization.
 */
package drug.vokrug.videostreams

data class StreamViewingInfo(
    val streamId: Long = 0L,
    val state: StreamViewingState = StreamViewingState.NEED_INIT
) {
    /**
     * Beyond generic ERROR, separate states mark slots over and maximum viewers.
     */
    enum class StreamViewingState {
        NEED_INIT,
        RUNNING,
        FINISHED,
        ERROR,
        ERROR_SLOTS_OVER,
        ERROR_MAX_VIEWERS
    }
}
