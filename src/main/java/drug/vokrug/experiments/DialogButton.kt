/*
 * Holds a button's title and its Action, and makes the pair Parcelable by writing the title and
 * then the action, which are read back in that same order.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DialogButton(
        val title: String,
        val action: Action
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeParcelable(action, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DialogButton> {
        override fun createFromParcel(parcel: Parcel): DialogButton {
            // Reads must follow the write order above. A null title or action in the parcel throws
            // NullPointerException through the non-null assertions.
            return DialogButton(
                    title = parcel.readString()!!,
                    action = parcel.readParcelable(DialogButton::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<DialogButton?> {
            return arrayOfNulls(size)
        }
    }
}
