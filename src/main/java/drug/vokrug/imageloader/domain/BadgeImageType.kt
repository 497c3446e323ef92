/*
 * Builds the badge image type for a screen density, choosing four server type names with ordered
 * fallbacks: small with stroke, middle, big and big with stroke. Each accessor pairs an id with
 * one of those names to make an ImageReference, and supportedTypes hands the set to the ImageType
 * base under the server type badgeType.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class BadgeImageType private constructor(override val ttl: Long,
                                         override val baseServerType: String,
                                         private val typeSmallWithStroke: TypeWithAlternatives,
                                         private val typeMiddle: TypeWithAlternatives,
                                         private val typeBig: TypeWithAlternatives,
                                         private val typeBigWithStroke: TypeWithAlternatives) : ImageType() {

    companion object {
        /**
         * Thresholds use <=, so exactly 120, 160, 240 or 320 dpi falls into the lower table. At
         * 160 the result is small stroke badge2, big stroke badge4, middle badge6 and big badge7.
         */
        fun create(densityDpi: Int): BadgeImageType {
            // order: small with stroke, big with stroke, middle, big
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf( // ldpi 120
                        "badge1" to listOf("badge2", "badge3", "badge4"),
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge5" to listOf("badge6", "badge7", "badge8"),
                        "badge7" to listOf("badge8")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf( // mdpi 160
                        "badge2" to listOf("badge3", "badge4", "badge1"),
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge6" to listOf("badge8", "badge7", "badge5"),
                        "badge7" to listOf("badge8")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf( // hdpi 240
                        "badge3" to listOf("badge4", "badge2", "badge1"),
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge7" to listOf("badge8", "badge6", "badge5"),
                        "badge8" to listOf("badge7")
                )
                // From here up, the first two entries are both badge4, so small and big stroked
                // references resolve to the same type.
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf( // xhdpi 320
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge7" to listOf("badge8", "badge6", "badge5"),
                        "badge8" to listOf("badge7")
                )
                else -> listOf( // above xhdpi
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge4" to listOf("badge3", "badge2", "badge1"),
                        "badge7" to listOf("badge8", "badge6", "badge5"),
                        "badge8" to listOf("badge7")
                )
            }

            // The table order differs from the constructor order, so indices are remapped: 0 to
            // small stroke, 2 to middle, 3 to big and 1 to big with stroke. Reordering the tables
            // needs the same change here.
            return BadgeImageType(day, "badgeType", types[0].toTypeWithAlternatives(), types[2].toTypeWithAlternatives(), types[3].toTypeWithAlternatives(), types[1].toTypeWithAlternatives())
        }
    }

    fun getSmallStrokeRef(id: Long) = ImageReference(id, typeSmallWithStroke.type)
    fun getMiddleRef(id: Long) = ImageReference(id, typeMiddle.type)
    fun getBigStrokeRef(id: Long) = ImageReference(id, typeBigWithStroke.type)
    fun getBigRef(id: Long) = ImageReference(id, typeBig.type)

    /**
     * Rebuilt on every read from the stored types.
     */
    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(typeSmallWithStroke, typeMiddle, typeBig, typeBig, typeBigWithStroke)
}
