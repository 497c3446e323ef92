/*
 * Holds one buying option for a profile ad: a SubscriptionDuration id and a coin cost. It is
 * written to a Parcel as two longs and rebuilt from one, and it derives localized cost and
 * duration texts for display.
 */
package drug.vokrug.inner.subscription.presentation

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.L10n
import drug.vokrug.inner.subscription.domain.SubscriptionDuration

data class PurchaseOption(val duration: Long, val cost: Long) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseOption> {
            // Reads in the same order that writeToParcel writes: duration first, then cost.
            override fun createFromParcel(source: Parcel): PurchaseOption = PurchaseOption(source.readLong(), source.readLong())

            override fun newArray(size: Int): Array<PurchaseOption?> = arrayOfNulls(size)
        }
    }

    val costText: String
        get() {
            // The plural form is chosen from the cost narrowed to Int.
            return L10n.localizePlural("billing_charged_coins", cost.toInt())
        }

    val durationText: String
        get() {
            // The duration is matched against SubscriptionDuration ids, and an id with no match
            // yields an empty string.
            val text = SubscriptionDuration.values().firstOrNull { it.id == duration }?.defaultTextRepresentation()
            return text ?: ""
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        dest.writeLong(cost)
    }
}
