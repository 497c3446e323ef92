/*
 * Holds a geo record's name, code and auto-detected flag, and makes the record Parcelable so it
 * can pass between Android components.
 */
package drug.vokrug.geofilter.domain

import android.os.Parcel
import android.os.Parcelable

data class GeoRecordInfo(val name: String, val code: String, val autoDetected: Boolean = false): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GeoRecordInfo> = Creator()
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        // The flag is stored as 1 or 0 because the read side turns any non-zero int back into
        // true.
        dest.writeInt(if(autoDetected) 1 else 0)
    }

    @Suppress("unused")
    class Creator : Parcelable.Creator<GeoRecordInfo> {
        override fun createFromParcel(parcel: Parcel): GeoRecordInfo {
            // Reads in the same order writeToParcel writes: name, code, flag; a null string throws
            // here.
            return GeoRecordInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GeoRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
