package hh

/**
 * Value of a server answer field that is missing or not of the expected type (the error code of
 * an answer that carries none).
 */
object UndefinedValue {
    /**
     * A const, so callers inline -1 at compile time; changing it means recompiling them.
     */
    const val UNDEFINED = -1L
}
