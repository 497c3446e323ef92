/*
 * Server stream update about a VIP user that turns a raw nullable event code into a typed event
 * kind.
 */
package drug.vokrug.video.data.server

import drug.vokrug.user.User

data class VipUserStreamEvent(
        override val userId: Long,
        override val nick: String,
        override val user: User,
        private val eventTypeCode: Long?
) : StreamUpdatesAnswer() {
    /**
     * The value is worked out from the code on every read; for example 2 gives VIP_LEVEL_CHANGED,
     * while null or any unlisted code such as 3 gives UNKNOWN.
     */
    val eventType: EventType
        get() = when (eventTypeCode) {
            EventType.VIP_LEFT_STREAM.code -> EventType.VIP_LEFT_STREAM
            EventType.VIP_LEVEL_CHANGED.code -> EventType.VIP_LEVEL_CHANGED
            else -> EventType.UNKNOWN
        }

    enum class EventType(val code: Long) {
        UNKNOWN(-1L),
        VIP_LEFT_STREAM(1L),
        VIP_LEVEL_CHANGED(2L),
    }
}
