/*
 * Immutable state of the play promo banner. chipsBalance is already formatted text.
 */
package drug.vokrug.uikit.banners

data class PlayBannerViewState(
    val visible: Boolean,
    val titleText: String,
    val infoText: String,
    val chipsBalance: String,
)
