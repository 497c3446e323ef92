/*
 * Screens that handleStartParamsInMainActivity opens through its openScreen callback.
 */
package drug.vokrug.utils

enum class Screens {
    CHATS,
    FRIENDS,
    EVENTS,
    GUESTS,
    USER_NEARBY,
    VIDEO_STREAMS,
    MEGA_CHAT,
    ZONE_CHOICE
}
