/*
 * Picks one story image type name from the screen density, with base server type story and ttl
 * day, and builds references from an id and that name. supportedTypes reports the name with no
 * alternatives.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class StoriesImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val type: String
) : ImageType() {

    companion object {
        fun create(densityDpi: Int): StoriesImageType {
            // For example, densityDpi 320 gives story4, and 400 falls under DENSITY_XXHIGH and
            // gives story5.
            return StoriesImageType(day, "story", when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> "story1"
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "story2"
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> "story3"
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "story4"
                // Densities above DENSITY_XXHIGH take the else branch and also get
                // "story5".
                densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "story5"
                else -> "story5"
            })
        }
    }

    fun getRef(id: Long): ImageReference = ImageReference(id, type)

    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(TypeWithAlternatives(type, listOf()))
}
