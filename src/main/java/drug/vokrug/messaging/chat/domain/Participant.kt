/*
 * Holds a chat member's ids, message positions and role bitmask, and can be passed between Android
 * components as a Parcelable. writeToParcel and Creator must agree on field order.
 */
package drug.vokrug.messaging.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class Participant(
        val userId: Long,
        val inviterId: Long,
        val firstReceivedMessageId: Long,
        val lastReceivedMessageId: Long,
        val lastReadMessageId: Long,
        val roleMask: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This order must match the constructor argument order in createFromParcel. Reordering only
     * one side swaps field values silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeLong(inviterId)
        dest.writeLong(firstReceivedMessageId)
        dest.writeLong(lastReceivedMessageId)
        dest.writeLong(lastReadMessageId)
        dest.writeLong(roleMask)
    }

    /**
     * The role masks are bits 1 and 2 (values 2 and 4). ROLE_CREATOR has every non-sign bit set,
     * so it contains both other bits.
     */
    enum class Role(val mask: Long) {
        ROLE_DELETE_USERS(1L shl 1),
        ROLE_EDIT_TITLE(1L shl 2),
        ROLE_CREATOR(Long.MAX_VALUE)
    }

    class Creator : Parcelable.Creator<Participant> {
        override fun createFromParcel(source: Parcel): Participant =
                Participant(
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong()
                )

        /**
         * Returns an all-null array of the given size.
         */
        override fun newArray(size: Int): Array<Participant?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = Creator()
    }

}
