/*
 * Describes one gallery item produced by GalleryService.getMedia and makes it Parcelable.
 * writeToParcel and CREATOR must use the same field order.
 */
package drug.vokrug.uikit.bottomsheet

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(
    val id: Long,
    val type: MediaType,
    val uri: Uri,
    var duration: Long,
    var angle: Float
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The type is stored as its enum name, so reading it back does not depend on ordinals.
        dest.writeString(type.name)
        dest.writeParcelable(uri, flags)
        dest.writeLong(duration)
        dest.writeFloat(angle)
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        /**
         * Fields are read in write order; valueOf throws if the stored name is not a MediaType
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = Media(
            parcel.readLong(),
            MediaType.valueOf(parcel.readString()!!),
            parcel.readParcelable(Media::class.java.classLoader)!!,
            parcel.readLong(),
            parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<Media>(size)
    }
}
