/*
 * fromBadgeString never returns null: unknown or null badges fall back to None.
 */
package drug.vokrug.gift

enum class StreamShowGiftsBadge(val badge: String) {
    None("none"),
    Counter("counter");

    companion object {
        fun fromBadgeString(badge: String?): StreamShowGiftsBadge {
            return values().find { it.badge == badge } ?: None
        }
    }
}
