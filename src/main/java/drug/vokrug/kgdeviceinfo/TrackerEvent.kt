/*
 * Tracked events; each type string becomes part of a preference key in
 * DeviceTrackerDataSourceImpl.
 */
package drug.vokrug.kgdeviceinfo

enum class TrackerEvent(val type: String) {
    SEND_MESSAGE("firstMessage"),
    BROADCAST_MESSAGE("firstBroadcastMessage"),
    ON_REGISTRATION("cellRegistration"),
    ON_MANUAL_LOGIN("cellLogin"),
    USER_CHANGED_LOGIN("userChanged")
    ;
}
