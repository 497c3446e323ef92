package drug.vokrug

/**
 * The kind of network the device is on now.
 */
enum class NetworkType {
    /**
     * There is no active connection.
     */
    NONE,
    WIFI,
    CELLULAR,
    OTHER
}
