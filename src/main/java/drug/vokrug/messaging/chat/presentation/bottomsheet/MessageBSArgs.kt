/*
 * Carries a message id and per-action enable flags for a message bottom sheet, and writes them to
 * and reads them from a Parcel so they can be passed between Android components. Copy, unsent
 * deletion and resend start enabled, while select and delete start disabled.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs

data class MessageBSArgs(
    val messageId: Long,
    val selectEnabled: Boolean = false,
    val copyEnabled: Boolean = true,
    val deleteEnabled: Boolean = false,
    val deleteUnsentEnabled: Boolean = true,
    val resendEnabled: Boolean = true,
) : BSArgs {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order, with booleans as 0 or 1 ints. createFromParcel must
     * read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(messageId)
        dest.writeInt(if (selectEnabled) 1 else 0)
        dest.writeInt(if (copyEnabled) 1 else 0)
        dest.writeInt(if (deleteEnabled) 1 else 0)
        dest.writeInt(if (deleteUnsentEnabled) 1 else 0)
        dest.writeInt(if (resendEnabled) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it recreates the
         * object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageBSArgs> {
            override fun createFromParcel(parcel: Parcel): MessageBSArgs {
                val messageId = parcel.readLong()
                // Any nonzero int reads as true.
                val selectEnabled = parcel.readInt() != 0
                val copyEnabled = parcel.readInt() != 0
                val deleteEnabled = parcel.readInt() != 0
                val deleteUnsentEnabled = parcel.readInt() != 0
                val resendEnabled = parcel.readInt() != 0

                return MessageBSArgs(
                    messageId,
                    selectEnabled,
                    copyEnabled,
                    deleteEnabled,
                    deleteUnsentEnabled,
                    resendEnabled,
                )
            }

            override fun newArray(size: Int): Array<MessageBSArgs?> = arrayOfNulls(size)
        }
    }
}
