/*
 * Chat entries are keyed by time and text, so time 100 with text hi gives the key 100-hi.
 */
package drug.vokrug.video.presentation.chat

sealed class ChatItem {
    abstract val text: CharSequence
    abstract val time: Long
    val key: String
        get() = "$time-$text"

}
