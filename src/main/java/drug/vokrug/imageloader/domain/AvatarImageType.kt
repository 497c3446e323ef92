/*
 * Builds the avatar image type for a screen density. The factory picks three server type names,
 * each with its ordered fallbacks, and wraps them as the big, list and middle sizes. The accessors
 * turn a numeric id into an ImageReference for one size, and supportedTypes exposes all three to
 * the ImageType base.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class AvatarImageType private constructor(
        override val ttl: Long,
        override val baseServerType: String,
        private val bigType: TypeWithAlternatives,
        private val listType: TypeWithAlternatives,
        private val middleType: TypeWithAlternatives
) : ImageType() {

    companion object {
        /**
         * Each branch tests densityDpi with <=, so 160 takes the mdpi table and 161 the hdpi one.
         * The two lowest tables match, as do the three highest.
         */
        fun create(densityDpi: Int): AvatarImageType {
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf(
                        "photo7" to listOf("photo3", "photo2"),
                        "photo2" to listOf("photo3"),
                        "photo3" to listOf("photo2")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf( // mdpi 160
                        "photo7" to listOf("photo3", "photo2"),
                        "photo2" to listOf("photo3"),
                        "photo3" to listOf("photo2")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf( // hdpi 240
                        "photo8" to listOf("photo6", "photo3"),
                        "photo3" to listOf("photo6"),
                        "photo6" to listOf("photo3")
                )
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf( // xhdpi 320
                        "photo8" to listOf("photo6", "photo3"),
                        "photo3" to listOf("photo6"),
                        "photo6" to listOf("photo3")
                )
                else -> listOf( // above xhdpi
                        "photo8" to listOf("photo6", "photo3"),
                        "photo3" to listOf("photo6"),
                        "photo6" to listOf("photo3")
                )
            }

            // Positions are fixed: index 0 is big, 1 is list and 2 is middle, so at 240 dpi that
            // gives photo8, photo3 and photo6.
            return AvatarImageType(day, "photo", types[0].toTypeWithAlternatives(), types[1].toTypeWithAlternatives(), types[2].toTypeWithAlternatives())
        }
    }

    /**
     * Built anew on each read, in the order big, list, middle.
     */
    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(bigType, listType, middleType)

    fun getBigSizeRef(id: Long) = ImageReference(id, bigType.type)
    fun getListRef(id: Long) = ImageReference(id, listType.type)
    fun getListType() = listType.type
    fun getMiddleSizeRef(id: Long) = ImageReference(id, middleType.type)
    fun getMiddleType() = middleType.type
}
