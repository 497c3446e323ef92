package protocol

/**
 * How an ApiRequest is sent: METHOD is a call of a named API method.
 */
enum class RequestType {
    /**
     * The only value, so code matching on the type has one case.
     */
    METHOD,
}
