/*
 * Maps a screen density to server image type names for stickers and sticker-pack covers, and
 * builds image references from an id plus one of those names. The companion factory picks three
 * sticker sizes and three cover variants for each density bucket, each with an ordered list of
 * fallback names, and stores them in private fields. The get methods then pair an id with the
 * primary name of the matching field. supportedTypes exposes only the three sticker entries.
 */
package drug.vokrug.imageloader.domain

import android.util.DisplayMetrics

/**
 * The constructor is private, so instances come only from create, and every field is set from the
 * same density bucket.
 */
class StickerImageType private constructor(
    override val ttl: Long,
    override val baseServerType: String,
    private val choiceType: TypeWithAlternatives,
    private val textType: TypeWithAlternatives,
    private val messageType: TypeWithAlternatives,
    private val stickerCoverPurchasedType: TypeWithAlternatives,
    private val stickersCoverPromoType: TypeWithAlternatives,
    private val stickersCoverPromoFreeType: TypeWithAlternatives
) : ImageType() {

    companion object {
        /**
         * Each when compares densityDpi with the Android density constants in rising order, so the
         * first bound it does not exceed wins; any value above DENSITY_XHIGH (320) falls to else.
         */
        fun create(densityDpi: Int): StickerImageType {
            // The three-pair list is destructured by position: the first pair goes to textType,
            // the second to choiceType and the third to messageType. For densityDpi 240
            // (DENSITY_HIGH), text is sticker5 with fallbacks sticker8 and sticker12, choice is
            // sticker8, and message is sticker12.
            val (textType, choiceType, messageType) = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    listOf("sticker1" to listOf("sticker4", "sticker10"),
                            "sticker4" to listOf("sticker10", "sticker1"),
                            "sticker10" to listOf("sticker4", "sticker1"))
                }

                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    listOf("sticker3" to listOf("sticker4", "sticker11"),
                            "sticker4" to listOf("sticker11", "sticker3"),
                            "sticker11" to listOf("sticker4", "sticker3"))
                }

                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    listOf("sticker5" to listOf("sticker8", "sticker12"),
                            "sticker8" to listOf("sticker12", "sticker5"),
                            "sticker12" to listOf("sticker8", "sticker5"))
                }

                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    listOf("sticker8" to listOf("sticker10", "sticker13"),
                            "sticker10" to listOf("sticker13", "sticker8"),
                            "sticker13" to listOf("sticker10", "sticker8"))
                }

                else -> {
                    listOf("sticker10" to listOf("sticker11", "sticker13"),
                            "sticker11" to listOf("sticker13", "sticker10"),
                            "sticker13" to listOf("sticker10", "sticker11"))
                }
            }

            // Covers are destructured by position in the same way: F names go to purchased, B
            // names to promo, and C names to promo free. For densityDpi 480 the else branch gives
            // purchased coverF7 with fallbacks coverF6 and coverF5.
            val (stickerCoverPurchasedType, stickersCoverPromoType, stickersCoverPromoFreeType) = when {
                densityDpi <= DisplayMetrics.DENSITY_LOW -> {
                    listOf("coverF2" to listOf("coverF3", "coverF5"),
                            "coverB2" to listOf("coverB3", "coverB5"),
                            "coverC2" to listOf("coverC3", "coverC5"))
                }

                densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> {
                    listOf("coverF3" to listOf("coverF5", "coverF2"),
                            "coverB3" to listOf("coverB5", "coverB2"),
                            "coverC3" to listOf("coverC5", "coverC2"))
                }

                densityDpi <= DisplayMetrics.DENSITY_HIGH -> {
                    listOf("coverF5" to listOf("coverF6", "coverF3"),
                            "coverB5" to listOf("coverB6", "coverB3"),
                            "coverC5" to listOf("coverC6", "coverC3"))
                }
                densityDpi <= DisplayMetrics.DENSITY_XHIGH -> {
                    listOf("coverF6" to listOf("coverF7", "coverF5"),
                            "coverB6" to listOf("coverB7", "coverB5"),
                            "coverC6" to listOf("coverC7", "coverC5"))
                }

                else -> {
                    listOf("coverF7" to listOf("coverF6", "coverF5"),
                            "coverB7" to listOf("coverB6", "coverB5"),
                            "coverC7" to listOf("coverC6", "coverC5"))
                }
            }

            // month is passed as the ttl, and each name-to-fallbacks pair is turned into a
            // TypeWithAlternatives by toTypeWithAlternatives.
            return StickerImageType(month,
                    baseServerType = "sticker",
                    choiceType = choiceType.toTypeWithAlternatives(),
                    textType = textType.toTypeWithAlternatives(),
                    messageType = messageType.toTypeWithAlternatives(),
                    stickerCoverPurchasedType = stickerCoverPurchasedType.toTypeWithAlternatives(),
                    stickersCoverPromoType = stickersCoverPromoType.toTypeWithAlternatives(),
                    stickersCoverPromoFreeType = stickersCoverPromoFreeType.toTypeWithAlternatives())
        }
    }

    /**
     * The reference carries only the primary type name; the alternatives stay in the field and are
     * not part of the reference.
     */
    fun getChoiceRef(id: Long): ImageReference = ImageReference(id, choiceType.type)

    fun getTextRef(id: Long): ImageReference = ImageReference(id, textType.type)

    fun getMessageRef(id: Long): ImageReference = ImageReference(id, messageType.type)

    fun getCoverPurchased(id: Long): ImageReference = ImageReference(id, stickerCoverPurchasedType.type)

    fun getCoverPromo(id: Long): ImageReference = ImageReference(id, stickersCoverPromoType.type)

    fun getCoverPromoFree(id: Long): ImageReference = ImageReference(id, stickersCoverPromoFreeType.type)

    /**
     * Lists choice, text and message, but none of the three cover entries.
     */
    override val supportedTypes: List<TypeWithAlternatives>
        get() = listOf(choiceType, textType, messageType)
}
