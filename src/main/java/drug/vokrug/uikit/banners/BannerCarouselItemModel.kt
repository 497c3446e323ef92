/*
 * Parcelable data for one carousel banner, carried to BannerCarouselFragment in its arguments; the
 * button text and deeplink are optional.
 */
package drug.vokrug.uikit.banners

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerCarouselItemModel(
        @DrawableRes
        val icon: Int,
        val titleText: String,
        val infoText: String,
        val btnText: String = "",
        val onClickDeeplink: String = ""
): Parcelable
