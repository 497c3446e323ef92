/*
 * Builds the gift image type for a screen density with a small and a big server type, each
 * carrying ordered fallbacks. The two type lists differ: supportedTypes strips the fallbacks,
 * while serverSupportedAlternativeTypes keeps them, so fallbacks appear only in the server-side
 * list.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

class GiftImageType private constructor(override val ttl: Long,
                                        override val baseServerType: String,
                                        private val typeSmall: TypeWithAlternatives,
                                        private val typeBig: TypeWithAlternatives) : ImageType() {

    companion object {
        fun create(densityDpi: Int): GiftImageType {
            // At or below 120 dpi both sizes are gift2 falling back to gift1. From 121 to 320 dpi
            // they are gift2 and gift3, and above 320 they move up to gift3 and gift4.
            val types = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> listOf(
                        "gift2" to listOf("gift1"),
                        "gift2" to listOf("gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> listOf( // mdpi 160
                        "gift2" to listOf("gift3", "gift1"),
                        "gift3" to listOf("gift2", "gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_HIGH -> listOf( // hdpi 240
                        "gift2" to listOf("gift3", "gift1"),
                        "gift3" to listOf("gift2", "gift1")
                )
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> listOf( // xhdpi 320
                        "gift2" to listOf("gift3", "gift1"),
                        "gift3" to listOf("gift2", "gift1")
                )
                else -> listOf( // above xhdpi
                        "gift3" to listOf("gift4", "gift2", "gift1"),
                        "gift4" to listOf("gift3", "gift2", "gift1")
                )
            }

            // Index 0 becomes the small type and index 1 the big type.
            return GiftImageType(day, "gift", types[0].toTypeWithAlternatives(), types[1].toTypeWithAlternatives())
        }
    }

    override val supportedTypes: List<TypeWithAlternatives>
        get() = emptyList<String>().let {
            listOf(TypeWithAlternatives(typeSmall.type, it), TypeWithAlternatives(typeBig.type, it))
        }

    override val serverSupportedAlternativeTypes: List<TypeWithAlternatives>
        get() = listOf(typeSmall, typeBig)

    fun getSmallType() = typeSmall.type
    fun getBigRef(id: Long) = ImageReference(id, typeBig.type)
    fun getSmallRef(id: Long) = ImageReference(id, typeSmall.type)
}
