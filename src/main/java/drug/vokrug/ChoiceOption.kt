/*
 * Parcelable choice option with an id, an optional title and an optional drawable icon. Fields are
 * written and read back in the same order: id, title, a presence flag for the icon, and then the
 * icon only when it is present.
 */
package drug.vokrug

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class ChoiceOption(val id: Long,
                        val title: String?,
                        @DrawableRes val icon: Int?): Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readLong(),
                                               parcel.readString(),
                                               if(parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        // The flag is 1 when there is an icon and 0 when there is none; on reading, a 0 yields
        // null without consuming a second int.
        parcel.writeInt(icon?.let { 1 } ?: 0)
        icon?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChoiceOption> {

            override fun createFromParcel(parcel: Parcel): ChoiceOption = ChoiceOption(parcel)

            override fun newArray(size: Int): Array<ChoiceOption?> = arrayOfNulls(size)
        }
    }
}
