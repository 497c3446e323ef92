/*
 * Carries a user id and an optional stat value as a parcelable Action. The id is written as a long
 * and the stat value as a string, and Creator reads them back in exactly that order.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OpenProfileAction(
    val userId: Long,
    val actionStatValue: String?
) : Action, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(userId)
            writeString(actionStatValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpenProfileAction> {
        override fun createFromParcel(parcel: Parcel): OpenProfileAction {
            return OpenProfileAction(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OpenProfileAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenProfileAction> = Creator()
    }
}
