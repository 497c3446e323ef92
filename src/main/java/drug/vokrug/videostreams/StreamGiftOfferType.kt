/*
 * Enumerates the kinds of gift offer, each tied to a numeric code.
 */
package drug.vokrug.videostreams

enum class StreamGiftOfferType(val code: Long) {
    None(0),
    Exclusive(1),
    ExclusiveDefaultPreview(2),
    Instant(3),
    Badge(4)
    ;

    companion object {
        fun fromCode(code: Long): StreamGiftOfferType {
            // Any code matching no entry resolves to None.
            return values().find { it.code == code } ?: None
        }
    }
}
