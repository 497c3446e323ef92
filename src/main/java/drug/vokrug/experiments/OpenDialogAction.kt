/*
 * Carries a dialog id and an optional stat value as an Action that can pass through a Parcel.
 * writeToParcel writes the fields in constructor order, and Creator reads them back in the same
 * order.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OpenDialogAction(
    val dialogId: String,
    val actionStatValue: String?
) : Action, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(dialogId)
            writeString(actionStatValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpenDialogAction> {
        override fun createFromParcel(parcel: Parcel): OpenDialogAction {
            return OpenDialogAction(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<OpenDialogAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenDialogAction> = Creator()
    }
}
