/*
 * Carries a bottom-sheet caption and its list of row parameters through a Parcel. The write and
 * read sides must keep the same order: the caption, then the item count, then each item's own
 * fields.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcel
import android.os.Parcelable

data class UniversalActionListBSArgs(
    val caption: String,
    val items: List<UniversalBSActionItemParams> = emptyList()
) : BSArgs {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(caption)
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniversalActionListBSArgs> {
            override fun createFromParcel(parcel: Parcel): UniversalActionListBSArgs = with(parcel) {
                UniversalActionListBSArgs(
                    caption = readString()!!,
                    items = List(readInt()) {
                        UniversalBSActionItemParams.CREATOR.createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<UniversalActionListBSArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
