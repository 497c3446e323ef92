/*
 * Parcelable record of a gift a user holds: gift and fact ids, the granting user's id, a
 * description and a server time. The nested Creator, published through the static CREATOR field,
 * rebuilds instances from a Parcel.
 */
package drug.vokrug.gift

import android.os.Parcel
import android.os.Parcelable

data class ExtendedUserGift(
    val giftId: Long,
    val factId: Long,
    val granterUserId: Long,
    val description: String,
    val serverTime: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(giftId)
        writeLong(factId)
        writeLong(granterUserId)
        writeString(description)
        writeLong(serverTime)
    }

    class Creator : Parcelable.Creator<ExtendedUserGift> {
        /**
         * Fields must be read in the exact order writeToParcel writes them: giftId, factId,
         * granterUserId, description, serverTime. Reordering either side corrupts the values.
         */
        override fun createFromParcel(p: Parcel): ExtendedUserGift = with(p) {
            ExtendedUserGift(
                giftId = readLong(),
                factId = readLong(),
                granterUserId = readLong(),
                description = readString()!!,
                serverTime = readLong()
            )
        }

        override fun newArray(size: Int): Array<out ExtendedUserGift?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedUserGift> = Creator()
    }
}
