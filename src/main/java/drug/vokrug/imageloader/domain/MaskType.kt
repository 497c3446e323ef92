/*
 * Chooses, from the screen density, the small and big mask server types to request and builds
 * image references for them. create maps densityDpi to a small type with a fallback list and a big
 * type without one, and it sets ttl to month and baseServerType to "mask". getSmallRef and
 * getBigRef attach those types to an id.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class MaskType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val typeSmall: TypeWithAlternatives,
        private val typeBig: TypeWithAlternatives
) : ImageType() {
    /**
     * Reports only the bare type names and leaves out the fallback list held in typeSmall.
     */
    override val supportedTypes: List<TypeWithAlternatives>
        get() {
            return listOf(
                    TypeWithAlternatives(typeSmall.type, emptyList()),
                    TypeWithAlternatives(typeBig.type, emptyList())
            )
        }

    fun getBigRef(id: Long): ImageReference {
        return ImageReference(id, typeBig.type)
    }

    fun getSmallRef(id: Long): ImageReference {
        return ImageReference(id, typeSmall.type)
    }

    companion object {
        fun create(densityDpi: Int): MaskType {
            // The two-element list is destructured into small and big. For example, 213 dpi is
            // above 160 and at most 240, so small is "mask2" with "mask3" as its fallback, and big
            // is always "mask3".
            val (smallType, bigType) = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    // 120 dpi
                    listOf("mask1" to listOf("mask3"), "mask3" to emptyList<String>())
                }
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    // 160 dpi
                    listOf("mask1" to listOf("mask3"), "mask3" to emptyList<String>())
                }
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    // 240 dpi
                    listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    // 320 dpi
                    listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
                }
                else -> {
                    // above 320 dpi
                    listOf("mask2" to listOf("mask3"), "mask3" to emptyList<String>())
                }
            }
            return MaskType(month, "mask", smallType.toTypeWithAlternatives(), bigType.toTypeWithAlternatives())
        }
    }
}
