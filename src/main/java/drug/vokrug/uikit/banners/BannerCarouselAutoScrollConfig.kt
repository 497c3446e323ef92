/*
 * JSON config holding the carousel auto-scroll delay in milliseconds, 5000 by default; validate
 * always passes.
 */
package drug.vokrug.uikit.banners

import drug.vokrug.config.IJsonConfig

data class BannerCarouselAutoScrollConfig(
    val bannerAutoScrollDelayMills: Long = 5_000
) : IJsonConfig {

    override fun validate(): Boolean = true
}
