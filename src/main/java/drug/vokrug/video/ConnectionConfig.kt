/*
 * Holds the settings for joining a video stream and lets them travel between Android components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * with SocketAddress writing and reading its own part first. Any new field must go into both at
 * the same position.
 */
package drug.vokrug.video

import android.os.Parcel
import android.os.Parcelable

data class ConnectionConfig(
        val socketAddress: SocketAddress,
        val streamId: String,
        val token: String,
        val userId: Long,
        val avatarId: Long = 0,
        val nick: String,
        val directWatching: Boolean = false,
        val controllerFlags: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any nonzero
     * value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        socketAddress.writeToParcel(this, flags)
        writeString(streamId)
        writeString(token)
        writeLong(userId)
        writeLong(avatarId)
        writeString(nick)
        writeInt((if (directWatching) 1 else 0))
        writeInt(controllerFlags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionConfig> = object : Parcelable.Creator<ConnectionConfig> {
            // Each !! throws a NullPointerException if the Parcel holds null where a string is
            // expected.
            override fun createFromParcel(parcel: Parcel): ConnectionConfig {
                return ConnectionConfig(
                        SocketAddress.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ConnectionConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
