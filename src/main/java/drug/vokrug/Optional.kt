package drug.vokrug

/**
 * Carries a value that may be absent through streams that take no null (Rx processors).
 */
data class Optional<out T>(val value: T?)
