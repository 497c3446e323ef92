/*
 * Holds an action id and an optional stat value, written to a Parcel in a fixed order: the id
 * first, then the nullable stat value.
 */
package drug.vokrug.experiments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserAction(val actionId: String, val actionStatValue: String?) : Action, Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(actionId)
		dest.writeString(actionStatValue)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserAction> = Creator()
	}

	class Creator : Parcelable.Creator<UserAction> {

		/**
		 * Reads back in write order; the non-null assertion throws if the first string read is
		 * null.
		 */
		override fun createFromParcel(parcel: Parcel) = UserAction(parcel.readString()!!, parcel.readString())

		override fun newArray(size: Int): Array<UserAction?> {
			return arrayOfNulls(size)
		}
	}

}
