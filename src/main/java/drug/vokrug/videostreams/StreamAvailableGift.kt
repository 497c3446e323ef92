/*
 * Immutable description of a gift offered in a stream; it can travel between Android components
 * inside a Bundle or Intent.
 */
package drug.vokrug.videostreams

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.currency.DvCurrency
import drug.vokrug.user.UserVipLevel
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates writeToParcel and CREATOR from the constructor properties.
 */
@Parcelize
data class StreamAvailableGift(
  val id: Long,
  val price: Long,
  val currency: DvCurrency,
  val hasAnimation: Boolean,
  val animationId: Long,
  val badgeType: StreamGiftBadgeType,
  val salePrice: Long,
  val saleFinishDate: Long,
  val vipLevel: UserVipLevel = UserVipLevel.NONE
) : Parcelable
