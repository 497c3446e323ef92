/*
 * Parcelable arguments for the chat-list bottom sheet: dialog and pinned flags, the chat actions
 * that may be offered, and the chat's peer. The parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs

data class ChatBSArgs(
    val isDialog: Boolean,
    val isPinned: Boolean,
    val availableActions: Set<ChatAction>,
    val peer: ChatPeer
) : BSArgs {
    /**
     * Each boolean is stored as one byte, where non-zero means true; the action set goes out as an
     * array and is rebuilt into a set.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readArrayList(ChatAction::class.java.classLoader)?.toSet() as Set<ChatAction>,
        parcel.readPeer()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeByte(if (isDialog) 1 else 0)
            writeByte(if (isPinned) 1 else 0)
            writeArray(availableActions.toTypedArray())
            writeLong(peer.id)
            writeInt(peer.type.code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBSArgs> {
        override fun createFromParcel(parcel: Parcel): ChatBSArgs {
            return ChatBSArgs(parcel)
        }

        override fun newArray(size: Int): Array<ChatBSArgs?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readPeer(): ChatPeer {
            val peerId = readLong()
            val peerTypeCode = readInt()
            // The peer is read back as its id and then its type code; first throws
            // NoSuchElementException if no ChatPeer.Type has the written code.
            val peerType = ChatPeer.Type.values().first { it.code == peerTypeCode }
            return ChatPeer(peerType, peerId)
        }
    }
}
