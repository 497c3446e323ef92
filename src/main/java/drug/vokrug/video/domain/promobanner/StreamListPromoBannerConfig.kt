/*
 * Holds one promo banner's JSON config for stream lists, with a default for every field. The two
 * private raw strings are turned into typed values lazily, on first read.
 */
package drug.vokrug.video.domain.promobanner

import drug.vokrug.config.IJsonConfig
import drug.vokrug.videostreams.StreamListType

data class StreamListPromoBannerConfig(
        val bannerId: String = "0",
        val enabled: Boolean = true,
        val listPosition: Int = 0,
        val loginCount: Int = 5,
        val showIntervalHours: Int = 0,
        val deeplink: String = "dgvg://friends",
        val isCollapsed: Boolean = false,
        val hasCloseButton: Boolean = true,
        val defaultImageUrl: String = "https://images.example/image/get?imageId=56123336837&imageType=photo5",
        val titleL10nKey: String = "stream_list_promo_banner_title",
        val collapsedTitleL10nKey: String = "stream_list_promo_banner_collapsed_title",
        val subtitleL10nKey: String = "stream_list_promo_banner_subtitle",
        val buttonL10nKey: String = "stream_list_promo_banner_button",
        private val imageSelectionRule: String = "",
        private val streamListsWithBanner: List<String> = listOf()
) : IJsonConfig {
        /**
         * Returns true for any field values, so no combination is rejected.
         */
        override fun validate(): Boolean = true

        /**
         * Each name goes through StreamListType.parseFromString; the list is built once and then
         * cached.
         */
        val streamListTypesWithBanner: List<StreamListType> by lazy { streamListsWithBanner.map { StreamListType.parseFromString(it) } }
        val parsedImageSelectionRule: ImageSelectionRule by lazy {
                // Matching is exact and case-sensitive, so "random_streamer" and the default empty
                // string both give NONE.
                when (imageSelectionRule) {
                        "RANDOM_STREAMER" -> ImageSelectionRule.RANDOM_STREAMER
                        "RANDOM_SUBSCRIPTION" -> ImageSelectionRule.RANDOM_SUBSCRIPTION
                        else -> ImageSelectionRule.NONE
                }
        }
}
