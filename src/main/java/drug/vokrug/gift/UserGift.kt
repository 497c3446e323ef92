/*
 * Parcelable pair of a gift id and a fact id, rebuilt through the Creator that the static CREATOR
 * field publishes.
 */
package drug.vokrug.gift

import android.os.Parcel
import android.os.Parcelable

data class UserGift(
    val giftId: Long,
    val factId: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(giftId)
        writeLong(factId)
    }

    class Creator : Parcelable.Creator<UserGift> {
        /**
         * Reads giftId and then factId, the same order writeToParcel writes them; swapping either
         * side would silently swap the two ids.
         */
        override fun createFromParcel(p: Parcel): UserGift = with(p) {
            UserGift(
                giftId = readLong(),
                factId = readLong()
            )
        }

        override fun newArray(size: Int): Array<out UserGift?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGift> = Creator()
    }
}
