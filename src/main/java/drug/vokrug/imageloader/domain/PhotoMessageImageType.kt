/*
 * Picks the photo message image type that matches the device density and stamps it onto references
 * built from an id. Only create can construct it, and create sets ttl to day and the base type to
 * "messageImage".
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class PhotoMessageImageType private constructor(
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
        fun create(densityDpi: Int): PhotoMessageImageType {
            // Inclusive limits are checked in order: 120 and 160 dpi both give messageImage3, 240
            // gives messageImage4, and anything above 240, such as 320 or 640, gives
            // messageImage5.
            val type = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    // 120 dpi
                    "messageImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    // 160 dpi
                    "messageImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    // 240 dpi
                    "messageImage4"
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    // 320 dpi
                    "messageImage5"
                }
                else -> {
                    // above 320 dpi
                    "messageImage5"
                }
            }
            return PhotoMessageImageType(day, "messageImage", type)
        }
    }
}
