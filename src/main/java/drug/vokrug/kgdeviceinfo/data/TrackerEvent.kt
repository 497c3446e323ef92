/*
 * Lists tracker events, each carrying the string sent as its type value.
 */
package drug.vokrug.kgdeviceinfo.data

enum class TrackerEvent(val type: String) {
    FIRST_MESSAGE("firstMessage"),
    FIRST_WALL_MESSAGE("firstWallMessage"),
    ON_REGISTRATION("cellRegistration"),
    ON_MANUAL_LOGIN("cellLogin")
}
