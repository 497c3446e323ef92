/*
 * Holds a set of defaulted screen arguments and makes them Parcelable by hand, so Android can pass
 * them through a Parcel. The parcel constructor and writeToParcel must keep the same field order
 * and encoding. CREATOR ties the two together when Android rebuilds an instance.
 */
package drug.vokrug.activity.vip.data

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.model.VipBenefit

data class VipScreenArgs(
    val source: String = "unknown",
    val unifyStatKey: String = "unknown",
    val advantage: Long = VipBenefit.NONE.benefitIndex,
    val userId: Long? = null,
    val initialVipLevel: UserVipLevel? = null,
    val needHighlightButton: Boolean = false
): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. Each nullable field is preceded by
     * an int flag, and a nonzero flag means a value follows. valueOf throws if the stored name
     * matches no UserVipLevel constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) UserVipLevel.valueOf(parcel.readString()!!) else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(unifyStatKey)
        parcel.writeLong(advantage)
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        } else {
            parcel.writeInt(0)
        }
        if (initialVipLevel != null) {
            parcel.writeInt(1)
            // Written by constant name, not ordinal, so the reader needs a matching name.
            parcel.writeString(initialVipLevel.name)
        } else {
            parcel.writeInt(0)
        }
        // Written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (needHighlightButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipScreenArgs> {
        override fun createFromParcel(parcel: Parcel): VipScreenArgs {
            return VipScreenArgs(parcel)
        }

        override fun newArray(size: Int): Array<VipScreenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
