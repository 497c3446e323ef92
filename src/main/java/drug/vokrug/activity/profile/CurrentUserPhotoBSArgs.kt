/*
 * Carries a photo's position, the photo limit and four option flags for a bottom sheet through a
 * Parcel. writeToParcel and the nested Creator must agree on field order: six ints, with each
 * boolean stored as 1 or 0.
 */
package drug.vokrug.activity.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs

@StabilityInferred(parameters = 1)
data class CurrentUserPhotoBSArgs(
    val position: Int,
    val maxPhotos: Int,
    val showDefaultPhotoOption: Boolean,
    val showMaskOption: Boolean,
    val showEditOption: Boolean,
    val showAddOption: Boolean
) : BSArgs {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract with createFromParcel, so adding or reordering a field
     * needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(maxPhotos)
        dest.writeInt(if (showDefaultPhotoOption) 1 else 0)
        dest.writeInt(if (showMaskOption) 1 else 0)
        dest.writeInt(if (showEditOption) 1 else 0)
        dest.writeInt(if (showAddOption) 1 else 0)
    }

    class Creator : Parcelable.Creator<CurrentUserPhotoBSArgs> {
        /**
         * Reads the fields back in write order, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): CurrentUserPhotoBSArgs =
            CurrentUserPhotoBSArgs(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CurrentUserPhotoBSArgs?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentUserPhotoBSArgs> = Creator()
    }
}
