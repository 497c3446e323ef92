/*
 * Pairs an image id with a type string and writes both to an Android Parcel, so a reference can be
 * passed between components and rebuilt.
 */
package drug.vokrug.imageloader.domain

import android.os.Parcel
import android.os.Parcelable

data class ImageReference(val id: Long, val type: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageReference> {
            // Reads the id, then the type, in the order writeToParcel wrote them; a null type
            // string fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = ImageReference(parcel.readLong(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ImageReference>(size)
        }
    }
}
