/*
 * Bundles the arguments for the replenishment bottom sheet so they can travel inside an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * currencyId, paidService, then the three nullable numbers as a flag followed by a value, then
 * statSource. If one side changes its order, every later read shifts to the wrong bytes. Default
 * supplies a ready-made instance when no caller-specific values exist.
 */
package drug.vokrug.billing.presentation.replenishment.model

import android.os.Parcel
import android.os.Parcelable

import com.lannetia.billing.InternalCurrency

import drug.vokrug.billing.PaidService

data class ReplenishmentBottomSheetArgs(
    val currencyId: Long,
    val paidService: PaidService?,
    val executorUnique: Long?,
    val sourceImageId: Long?,
    val sourcePrice: Int?,
    val statSource: String
) : Parcelable {

    companion object {
        /**
         * Fallback arguments use the coins currency and leave every optional field null.
         */
        val Default = ReplenishmentBottomSheetArgs(
            currencyId  = InternalCurrency.COINS.code,
            paidService = null,
            executorUnique = null,
            sourceImageId = null,
            sourcePrice = null,
            statSource = ""
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplenishmentBottomSheetArgs> {
            override fun createFromParcel(parcel: Parcel): ReplenishmentBottomSheetArgs {
                return ReplenishmentBottomSheetArgs(
                    currencyId = parcel.readLong(),
                    paidService = parcel.readSerializable() as PaidService?,
                    executorUnique = if (parcel.readInt() == 0) null else parcel.readLong(),
                    sourceImageId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    sourcePrice = if (parcel.readInt() == 0) null else parcel.readInt(),
                    statSource = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReplenishmentBottomSheetArgs?> {
                // Required by Parcelable.Creator for building typed arrays of this class.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(currencyId)
        // writeSerializable accepts null itself, unlike the primitive writes below.
        dest.writeSerializable(paidService)
        if (executorUnique == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(executorUnique)
        }
        if (sourceImageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sourceImageId)
        }
        if (sourcePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sourcePrice)
        }
        dest.writeString(statSource)
    }

}
