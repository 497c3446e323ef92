/*
 * Options for the image chooser, carried through a Parcel. Every field has a default, so
 * ChooseImagesArgs() describes a single-choice chooser with no crop and empty header texts.
 */
package drug.vokrug.widget.chooseimages

import android.os.Parcel
import android.os.Parcelable

data class ChooseImagesArgs(
    val headerText: String = "",
    val subHeaderText: String = "",
    val allowMultiChoice: Boolean = false,
    val withCropImage: Boolean = false
) : Parcelable {

    /**
     * Booleans are written as the ints 1 or 0, and this field order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(subHeaderText)
        dest.writeInt(if (allowMultiChoice) 1 else 0)
        dest.writeInt(if (withCropImage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseImagesArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseImagesArgs {
            // Reads fields back in write order, treating any nonzero int as true; the non-null
            // assertions throw if a string slot was written as null.
            return ChooseImagesArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChooseImagesArgs?> {
            return arrayOfNulls(size)
        }
    }

}
