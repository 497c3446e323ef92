/*
 * Picks a notice template image type from the screen density and makes references with it. The
 * constructor is private, so instances come only from create, with ttl month and base type
 * "noticeTemplateType".
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class NoticeTemplateType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val type: String
) : ImageType() {
    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(TypeWithAlternatives(type, emptyList()))

    fun getRef(id: Long): ImageReference {
        return ImageReference(id, type)
    }

    companion object {
        fun create(densityDpi: Int): NoticeTemplateType {
            // The limits are inclusive upper bounds checked in order: 160 dpi gives
            // noticesCategory2, 320 gives noticesCategory4, and anything past 320, such as 480,
            // gives noticesCategory6.
            val type = when {
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    // 120 dpi
                    // 160 dpi
                    "noticesCategory2"
                }
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    // 240 dpi
                    "noticesCategory3"
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    // 320 dpi
                    "noticesCategory4"
                }
                else -> {
                    // above 320 dpi
                    "noticesCategory6"
                }
            }
            return NoticeTemplateType(month, "noticeTemplateType", type)
        }
    }
}
