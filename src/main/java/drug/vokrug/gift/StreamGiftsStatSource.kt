/*
 * Maps each stream gift source to its string value. fromSource does the reverse with a
 * case-sensitive linear search and returns null for any unknown string, so callers must handle
 * null.
 */
package drug.vokrug.gift

enum class StreamGiftsStatSource(val source: String) {
    OnStreamAction("on_stream_action"),
    ActionsPanel("actionPanel"),
    FansList("fans_list"),
    FansBeTopOne("fans_be_top_one"),
    Exclusive("exclusive"),
    Instant("instant"),
    Banner("banner"),
    ProfileGoal("profile_goal"),
    StreamGoal("stream_goal"),
    FanChatThanks("greetings"),
    TopStreamers("top_streamers"),
    StreamMiniProfile("stream.short_profile");

    companion object {
        fun fromSource(source: String): StreamGiftsStatSource? {
            return values().firstOrNull { it.source == source }
        }
    }
}
