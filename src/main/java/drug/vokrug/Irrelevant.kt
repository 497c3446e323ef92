package drug.vokrug

/**
 * The one value of a stream whose items carry nothing but the fact that something happened (a
 * click, an editor action).
 */
enum class Irrelevant {
    /**
     * A constant stands for the event because Rx streams take no null.
     */
    INSTANCE
}
