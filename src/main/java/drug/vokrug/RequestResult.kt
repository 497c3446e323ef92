package drug.vokrug

/**
 * Outcome of a server request as the data sources report it in their answers: SUCCESS for an
 * answer, ERROR for a remote error (DgvgRemoteException), TIMEOUT for a command that got no answer
 * in time (DgvgCommandTimeoutException), IN_PROGRESS while a request of the same kind is still
 * running.
 */
enum class RequestResult {
    SUCCESS,
    ERROR,
    TIMEOUT,
    /**
     * Not a failure: the answer of the earlier request is still to come.
     */
    IN_PROGRESS
}
