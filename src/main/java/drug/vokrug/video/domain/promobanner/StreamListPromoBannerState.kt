/*
 * Holds everything the stream list needs to draw one promo banner: visibility, position, images,
 * deeplink, collapse and close options, and localization keys.
 */
package drug.vokrug.video.domain.promobanner

data class StreamListPromoBannerState(
    val bannerId: String,
    val isVisible: Boolean,
    val listPosition: Int,
    val imageSelectionRule: ImageSelectionRule,
    val defaultImageUrl: String,
    val deeplink: String,
    val isCollapsed: Boolean,
    val closeButtonVisible: Boolean,
    val titleL10nKey: String,
    val subtitleL10nKey: String,
    val buttonL10nKey: String
)
