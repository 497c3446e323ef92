/*
 * Describes one row, its text and an optional drawable resource id, and moves it through a Parcel.
 * TextUtils writes the text so that spans the platform can parcel are kept.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class UniversalBSActionItemParams(
    val mainText: CharSequence,
    val drawableId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            TextUtils.writeToParcel(mainText, dest, flags)
            // Presence flag first, then the value when present
            if (drawableId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(drawableId)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniversalBSActionItemParams> {
            override fun createFromParcel(parcel: Parcel): UniversalBSActionItemParams = with(parcel) {
                UniversalBSActionItemParams(
                    mainText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    drawableId = if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int): Array<UniversalBSActionItemParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
