/*
 * Describes a promo banner shown as an entry of the stream list, typed PROMO_BANNER so it can sit
 * among stream items. The defaults give a visible banner with a close button, a subtitle and no
 * action button. Clicks are passed in as lambdas. The button lambda receives the FragmentActivity.
 */
package drug.vokrug.video.presentation.streamslist.promobanner

import androidx.compose.runtime.Stable
import androidx.fragment.app.FragmentActivity
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.presentation.streamslist.StreamListItemBase

@Stable
data class StreamListPromoBannerViewState(
    val bannerId: String = "",
    val isVisible: Boolean = true,
    val listPosition: Int = 0,
    val imageData: ImageSource? = ImageSource.ImageRes(0),
    val defaultImageUrl: String = "",
    val imageSize: Int = 100,
    val titleText: String = "",
    val subtitleText: String = "",
    val isSubtitleVisible: Boolean = true,
    val isButtonVisible: Boolean = false,
    val buttonText: String = "",
    val closeButtonVisible: Boolean = true,
    val onButtonClick: (FragmentActivity) -> Unit = {},
    val onCloseClick: () -> Unit = {}
) : StreamListItemBase(StreamListItemBase.Type.PROMO_BANNER) {
    // Adds together the visibility int, the image sourceId, the URL, the size, the title and the
    // subtitle. bannerId, listPosition, the button fields and the lambdas are left out, so states
    // that differ only in those fields hash the same. equals is still the generated one and
    // compares every property, so a lambda that is not equal can make two states unequal even when
    // their hashes match.
    override fun hashCode(): Int {
        val intVisibility = isVisible.toVisibility()
        // A null imageData adds 0. Int addition here wraps on overflow without error.
        var result = intVisibility + (imageData?.sourceId?.toInt() ?: 0)
        result += defaultImageUrl.hashCode()
        result += imageSize
        result += titleText.hashCode()
        result += subtitleText.hashCode()
        return result
    }
}
