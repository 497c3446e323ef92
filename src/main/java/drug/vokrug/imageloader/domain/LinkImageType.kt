/*
 * Link image category with a one-day TTL and a fixed base server type. Its concrete type string is
 * picked once from screen density; getRef stamps it on references, and it is the only supported
 * type, with no alternatives.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class LinkImageType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val type: String
) : ImageType() {

    companion object {
        fun create(densityDpi: Int) = LinkImageType(
                day,
                "linkType",
                when {
                    // Bounds are checked from lowest to highest, so the first one not exceeded
                    // wins; a density between HIGH and XHIGH takes the third branch.
                    densityDpi <= DisplayMetrics.DENSITY_LOW -> "link3"
                    densityDpi <= DisplayMetrics.DENSITY_HIGH -> "link4"
                    densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "link5"
                    densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "link6"
                    else -> "link7"
                })
    }

    fun getRef(id: Long) = ImageReference(id, type)

    override val supportedTypes: List<TypeWithAlternatives> get() = listOf(
            TypeWithAlternatives(type, listOf())
    )
}
