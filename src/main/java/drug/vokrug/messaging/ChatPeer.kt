/*
 * Parcelable identity of a conversation: a user or group chat and its id.
 */
package drug.vokrug.messaging

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatPeer(
    val type: Type,
    val id: Long
) : Parcelable {
    enum class Type(val code: Int) {
        USER(0),
        CHAT(1)
    }
}
