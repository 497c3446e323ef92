/*
 * Immutable chat record that Android can pass through a Parcel. writeToParcel emits the fields in
 * a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together.
 */
package drug.vokrug.messaging.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class Chat(
    val id: Long,
    val timestamp: Long,
    val title: String?,
    val dialog: Boolean,
    val isParticipant: Boolean,
    val messagesTtl: Long,
    val unreadCount: Long,
    val participantsCount: Long,
    val participants: List<Participant>,
    val hasMessageToTop: Boolean = false,
    val folderIds: Array<Long>,
    /**
     * Id of the last read message
     */
    val lastReadMessageId: Long = 0
) : Parcelable {

    /**
     * Booleans come back from ints, where any nonzero value is true. Lists and arrays are read as
     * a count followed by that many items.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt().let { count ->
            ArrayList<Participant>(count).apply {
                // Each participant reads itself from the current parcel position, so participant
                // data must sit between its count and the hasMessageToTop flag.
                repeat(count) {
                    add(Participant.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            Array(count, init = { parcel.readLong() })
        },
        parcel.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(timestamp)
        dest.writeString(title)
        dest.writeInt(if (dialog) 1 else 0)
        dest.writeInt(if (isParticipant) 1 else 0)
        dest.writeLong(messagesTtl)
        dest.writeLong(unreadCount)
        dest.writeLong(participantsCount)
        // participantsCount is written separately from participants.size, so the two values need
        // not match.
        dest.writeInt(participants.size)
        participants.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMessageToTop) 1 else 0)
        // For folderIds [3, 7] this writes 2, then 3 and 7 as longs.
        dest.writeInt(folderIds.size)
        folderIds.forEach { folderId ->
            dest.writeLong(folderId)
        }
        dest.writeLong(lastReadMessageId)
    }

    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            return Chat(parcel)
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }
}
