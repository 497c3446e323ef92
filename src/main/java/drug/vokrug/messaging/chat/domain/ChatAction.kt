/*
 * Chat actions, each tagged with a distinct power-of-two Long and passed through a Parcel by enum
 * name.
 */
package drug.vokrug.messaging.chat.domain

import android.os.Parcel
import android.os.Parcelable

enum class ChatAction(val action: Long) : Parcelable {

    GHOST_MODE(1),
    CLEAN(4),
    CLOSING(8),
    LEAVE(16),
    PIN(32),
    COMPLAINT(64),
    IGNORING(128);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ChatAction> {
        override fun createFromParcel(parcel: Parcel): ChatAction {
            // Throws if the string is null or names no constant. The action number itself is not
            // stored.
            return ChatAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatAction?> {
            return arrayOfNulls(size)
        }
    }
}
