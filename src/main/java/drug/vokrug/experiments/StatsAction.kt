/*
 * Carries only an optional stat value as a parcelable Action. The single string is written as is,
 * null included, and Creator reads it back.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StatsAction(
    val actionStatValue: String?
) : Action, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionStatValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatsAction> {
        override fun createFromParcel(parcel: Parcel): StatsAction {
            return StatsAction(parcel.readString())
        }

        override fun newArray(size: Int): Array<StatsAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatsAction> = Creator()
    }

}
