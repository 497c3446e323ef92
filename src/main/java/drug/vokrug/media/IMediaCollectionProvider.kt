/*
 * Describes a titled collection of media items with a provider type and an optional id. Each Media
 * item pairs a kind with an image reference and/or a uri. Media writes itself to a Parcel field by
 * field, and its CREATOR reads the same fields back, so both sides must change together.
 */
package drug.vokrug.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import drug.vokrug.imageloader.domain.ImageReference

interface IMediaCollectionProvider {

    enum class ProviderType {
        USER, CURRENT_USER, CHAT, EVENT, PARCEL
    }

    var id: Long?
    val type: ProviderType

    val media: List<Media>
    val title: String
    val subtitle: String

    data class Media constructor(
            val type: Type,
            val ref: ImageReference? = null,
            val uri: Uri? = null,
            val forbidExternalStorage: Boolean = true,
            val outgoing: Boolean = false
    ) : Parcelable {
        enum class Type {
            PHOTO, VIDEO, AUDIO
        }

        /**
         * Reading must follow writeToParcel's order exactly: type name, ref presence flag then
         * ref, uri, then forbidExternalStorage and outgoing as 0 or 1.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Media> {
                // Type.valueOf throws on a name missing from Type, and the !! throws if the string
                // is null. The flag int decides whether ImageReference data follows.
                override fun createFromParcel(parcel: Parcel) =
                        Media(Type.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else ImageReference.CREATOR.createFromParcel(parcel), parcel.readParcelable<Uri>(Media::class.java.classLoader), parcel.readInt() != 0, parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Media>(size)
            }

        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            // The 0/1 marker lets the reader tell a null ref apart from one whose data follows.
            if (ref == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ref.writeToParcel(dest, flags)
            }
            dest.writeParcelable(uri, flags)
            // Booleans become ints because they are read back with readInt and compared against 0.
            dest.writeInt(if (forbidExternalStorage) 1 else 0)
            dest.writeInt(if (outgoing) 1 else 0)
        }
    }
}
