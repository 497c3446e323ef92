/*
 * Holds the values a purchasing bottom sheet shows: background color, image, title and
 * description, the coin purchase button, the optional "or" label and ads button, paid-info text, a
 * countdown timer and a price row.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import drug.vokrug.billing.PurchaseType

/**
 * The last four parameters have defaults, so callers may leave out timer duration and price;
 * priceVisible defaults to false, which leaves the price row hidden.
 */
data class PurchasingBottomSheetViewState
    (
    @ColorInt
    val colorBg: Int,

    @DrawableRes
    val imageRes: Int,

    val titleText: String,

    val descriptionText: String,

    val purchaseTypeCoinsBtn: PurchaseType,

    val coinsBtnText: CharSequence,

    val orLabelVisible: Boolean,

    val orLabelText: CharSequence,

    val adsBtnVisible: Boolean,

    val adsBtnEnabled: Boolean,

    val adsBtnText: CharSequence,

    @ColorInt
    val adsBtnTextColor: Int,

    val adsPaidInfoText: CharSequence,

    val paidInfoContainerVisible: Boolean,

    val timerVisible: Boolean,

    val prefixTimerText: String,

    val timeToFinish: Long = 0,

    val priceText: String = "",

    @DrawableRes
    val priceDrawableRes: Int = 0,

    val priceVisible: Boolean = false
)
