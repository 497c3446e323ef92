/*
 * Holds an id, a stat type string and a length, and writes them to an Android Parcel and reads
 * them back by hand.
 */
package drug.vokrug.messaging.chat.domain.stats

import android.os.Parcel
import android.os.Parcelable

data class DeleteMessageStatParams(
    val id: Long,
    val statType: String,
    val length: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here (long, string, int) must match the read order in createFromParcel, or
     * the fields will be read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(statType)
        dest.writeInt(length)
    }

    companion object CREATOR : Parcelable.Creator<DeleteMessageStatParams> {
        override fun createFromParcel(parcel: Parcel): DeleteMessageStatParams {
            // statType is asserted non-null on read, because it is always written from a non-null
            // property.
            return DeleteMessageStatParams(
                id = parcel.readLong(),
                statType = parcel.readString()!!,
                length = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeleteMessageStatParams?> {
            return arrayOfNulls(size)
        }
    }
}
