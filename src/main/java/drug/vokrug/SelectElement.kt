/*
 * Parcelable pair of an id and a group chat or user type. The id is written first and the type as
 * its enum name, and createFromParcel reads them back in that same order.
 */
package drug.vokrug

import android.os.Parcel
import android.os.Parcelable

data class SelectElement(val id: Long, val type: Type) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Type {
        GROUP_CHAT, USER
    }

    companion object CREATOR : Parcelable.Creator<SelectElement> {
        override fun createFromParcel(parcel: Parcel): SelectElement {
            // valueOf throws when the stored name matches no Type constant.
            return SelectElement(parcel.readLong(), Type.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SelectElement?> {
            return arrayOfNulls(size)
        }

    }

}
