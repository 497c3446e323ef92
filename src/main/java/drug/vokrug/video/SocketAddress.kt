/*
 * A host and port pair that can travel in a Parcel. writeToParcel and createFromParcel must keep
 * the same order: the string first, then the int.
 */
package drug.vokrug.video

import android.os.Parcel
import android.os.Parcelable

data class SocketAddress(
    val host: String,
    val port: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(host)
        dest.writeInt(port)
    }

    class Creator : Parcelable.Creator<SocketAddress> {
        /**
         * The non-null assertion throws if the parcel yields a null string where the host was
         * expected.
         */
        override fun createFromParcel(parcel: Parcel) = SocketAddress(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<SocketAddress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocketAddress> = Creator()
    }
}
