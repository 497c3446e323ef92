package state

/**
 * Where a one-shot server request stands: not sent yet, sent and awaiting its answer, answered.
 */
enum class RequestState {
    /**
     * The entries run in the order a request passes through them.
     */
    NotRequested,
    InProgress,
    Received
}
