package drug.vokrug.system

/**
 * The device identifiers HardwareInfo reads and reports to the server.
 */
enum class IdType {
    /**
     * MetaTracker uses these names as crash-report keys, so renaming one renames its key.
     */
    ANDROID_ID,
    DEVICE_ID,
    GOOGLE_AID,
    MAC,
    SERIAL_ID,
    IMEI,
    UUID
}

/**
 * One identifier as read: its type and its value (empty when unreadable).
 */
data class IdInfo(val name: IdType, val id: String?)
