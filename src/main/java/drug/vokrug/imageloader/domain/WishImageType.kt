/*
 * Chooses a wish image type name by screen density, with base type wishType and ttl day, and pairs
 * it with an id in getRef.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class WishImageType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val type: String
) : ImageType() {

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(TypeWithAlternatives(type, listOf()))

    companion object {
        fun create(densityDpi: Int): WishImageType {
            // Only two names can result: densities up to DENSITY_MEDIUM (160) give wishType1, and
            // every higher density gives wishType2.
            return WishImageType(day, "wishType", when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> "wishType1"
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "wishType1"
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> "wishType2"
                else -> "wishType2"
            })
        }
    }
}
