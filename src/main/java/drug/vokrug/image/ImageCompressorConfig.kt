package drug.vokrug.image

import drug.vokrug.config.IJsonConfig

/**
 * Config.IMAGE_COMPRESSION: how photos are compressed before upload, one section per destination
 * (chat messages, profile album, events). A missing section leaves each caller to its own
 * fallback.
 */
data class ImageCompressorConfig(
    val message: Compression? = null,
    val profile: Compression? = null,
    val event: Compression? = null
) : IJsonConfig {

    /**
     * JPEG quality (0..100) and the bounds the image is scaled down to fit.
     */
    data class Compression(
        val quality: Int = 100,
        val width: Int = 720,
        val height: Int = 720
    ) {
        /**
         * Quality 0 and non-positive bounds fail; the defaults (100, 720x720) pass.
         */
        fun isValid(): Boolean = quality in 1..100 && width > 0 && height > 0
    }

    /**
     * Absent sections are skipped, so a config with no sections at all validates.
     */
    override fun validate(): Boolean =
        listOfNotNull(message, profile, event).all { it.isValid() }
}
