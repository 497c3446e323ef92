/*
 * Selects the news photo image type for a screen density and builds references with it.
 * Construction goes only through create, which sets ttl to day and the base type to "newsImage".
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class PhotoNewsImageType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val type: String
) : ImageType() {
    /**
     * Exposes exactly one type, the one chosen in create, with no alternatives.
     */
    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): PhotoNewsImageType {
            // Checked top-down with inclusive limits, so 200 dpi is past 160 but within 240 and
            // gets newsImage4, while 160 or less gets newsImage3.
            val type = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    // 120 dpi
                    "newsImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    // 160 dpi
                    "newsImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    // 240 dpi
                    "newsImage4"
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    // 320 dpi
                    "newsImage5"
                }
                else -> {
                    // above 320 dpi
                    "newsImage5"
                }
            }
            return PhotoNewsImageType(day, "newsImage", type)
        }
    }
}
