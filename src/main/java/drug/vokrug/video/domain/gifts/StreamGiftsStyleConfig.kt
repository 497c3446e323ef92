/*
 * Holds gift-list style settings as an IJsonConfig, with a default for every field, so a
 * no-argument instance is usable.
 */
package drug.vokrug.video.domain.gifts

import drug.vokrug.config.IJsonConfig

data class StreamGiftsStyleConfig(
    val style: GiftsStyle = GiftsStyle.DEFAULT,
    val listHeightPercent: Float = 0.56f,
    val badgeOfferTimeoutMs: Long = 5_000,

    val pinSaleGifts: Boolean = false,
    val exclusiveGiftAnimDelay: Long = 600_000,
    val exclusiveGiftAnimInitialDelayMs: Long = 3_000,
    val exclusiveGiftAnimDurationMs: Long = 600,
) : IJsonConfig {

    /**
     * Always returns true, so no field value is ever rejected.
     */
    override fun validate() = true
}
