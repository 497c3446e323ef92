/*
 * Carries the VIP subscription screen's launch arguments through a Parcel. writeToParcel and the
 * Creator handle the same four fields in the same order. CREATOR is exposed as a static Java field
 * so Android can find it when unparcelling.
 */
package drug.vokrug.activity.vip.data

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.vip.VipAdvantage

data class VipSubscriptionArgs(
    val source: String = "unknown",
    val unifyStatKey: String = "unknown",
    val advantage: VipAdvantage = VipAdvantage.GHOST,
    val createScrollView: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, or fields land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(unifyStatKey)
        // The enum is written by its name, so on read valueOf throws if no constant has that name.
        dest.writeString(advantage.name)
        // The Boolean travels as an Int: 1 for true, 0 for false.
        dest.writeInt(if (createScrollView) 1 else 0)
    }

    class Creator : Parcelable.Creator<VipSubscriptionArgs> {
        override fun createFromParcel(source: Parcel) = VipSubscriptionArgs(
            source = source.readString()!!,
            unifyStatKey = source.readString()!!,
            advantage = VipAdvantage.valueOf(source.readString()!!),
            createScrollView = source.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<VipSubscriptionArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipSubscriptionArgs> = Creator()
    }
}
