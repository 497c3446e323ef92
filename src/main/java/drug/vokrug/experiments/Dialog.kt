/*
 * Parcelable dialog definition with a hand-written format: caption, text, the button count, then
 * each button in order. createFromParcel must read the fields in exactly that order, or the later
 * values come out wrong.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Dialog(
        val caption: String,
        val text: String,
        val buttons: List<DialogButton>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dialog> {

            override fun createFromParcel(parcel: Parcel): Dialog {
                // The !! throws if a null string was read.
                val caption = parcel.readString()!!
                val text = parcel.readString()!!
                // Reads the count first, then that many buttons through DialogButton.CREATOR,
                // matching the order used by writeToParcel.
                val buttons = List(parcel.readInt()) { DialogButton.CREATOR.createFromParcel(parcel) }
                return Dialog(caption, text, buttons)
            }

            override fun newArray(size: Int): Array<Dialog?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(caption)
            writeString(text)
            writeInt(buttons.size)
            buttons.forEach { button ->
                button.writeToParcel(dest, flags)
            }
        }
    }
}
