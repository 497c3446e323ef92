/*
 * Carries one experiment: a layout name, a map from string keys to Actions, and plain strings for
 * statistics, region, API level and user group, all flattened to a Parcel. A Parcel is read by
 * position, so writeToParcel and createFromParcel must keep the same field order. If a field is
 * added to one, it must be added at the same place in the other.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Experiment(
        val layout: String,
        val actions: Map<String, Action>,
        val statName: String,
        val statExpAttr: String,
        val statExpValue: String,
        val statActionAttr: String,
        val statShownActionValue: String,
        val region: String,
        val sinceApi: String,
        val userGroup: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(layout)
            // The map is written as a count and then that many key/action pairs, so the reader
            // knows how many to read. For example, two actions are written as 2, k1, a1, k2, a2.
            writeInt(actions.size)
            actions.forEach { (k, v) ->
                writeString(k)
                writeParcelable(v, flags)
            }
            // The remaining strings follow the map in declaration order, which matches the reads
            // in createFromParcel.
            writeString(statName)
            writeString(statExpAttr)
            writeString(statExpValue)
            writeString(statActionAttr)
            writeString(statShownActionValue)
            writeString(region)
            writeString(sinceApi)
            writeString(userGroup)
        }
    }

    companion object CREATOR : Parcelable.Creator<Experiment> {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Experiment {
            return Experiment(
                    layout = parcel.readString()!!,
                    actions = (0 until parcel.readInt()).associate { parcel.readString() to parcel.readParcelable<Action>(Experiment::class.java.classLoader) } as Map<String, Action>,
                    statName = parcel.readString()!!,
                    statExpAttr = parcel.readString()!!,
                    statExpValue = parcel.readString()!!,
                    statActionAttr = parcel.readString()!!,
                    statShownActionValue = parcel.readString()!!,
                    region = parcel.readString()!!,
                    sinceApi = parcel.readString()!!,
                    userGroup = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Experiment?> {
            return arrayOfNulls(size)
        }
    }
}
