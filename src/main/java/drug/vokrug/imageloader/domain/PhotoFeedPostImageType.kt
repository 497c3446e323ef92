/*
 * Chooses the photo feed post image type for a screen density and creates references that carry
 * it. The private constructor leaves create as the only way to build one, and create sets ttl to
 * day and the base type to "postImage".
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class PhotoFeedPostImageType private constructor(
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
        fun create(densityDpi: Int): PhotoFeedPostImageType {
            // Branches are tried top-down with inclusive limits. Up to 160 dpi gives postImage3,
            // up to 240 gives postImage4, and anything higher, such as 480, gives postImage5.
            val type = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    // 120 dpi
                    "postImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    // 160 dpi
                    "postImage3"
                }
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    // 240 dpi
                    "postImage4"
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    // 320 dpi
                    "postImage5"
                }
                else -> {
                    // above 320 dpi
                    "postImage5"
                }
            }
            return PhotoFeedPostImageType(day, "postImage", type)
        }
    }
}
