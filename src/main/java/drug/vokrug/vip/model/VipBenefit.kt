/*
 * Maps each VIP benefit to a numeric index and converts indexes to enum constants and to
 * statistics source names. parseFromCode scans the constants in order, while parseToStatSource
 * uses a when over the indexes.
 */
package drug.vokrug.vip.model

enum class VipBenefit(val benefitIndex: Long) {
    NONE(-1L),
    GHOST(0L),
    FAVORITE(1L),
    STICKERS(2L),
    NO_STREAM_ADS(3L),
    STREAM_VIEWERS(4L),
    STREAM_JOIN_MESSAGE(5L),
    NO_ADS(6L),
    STREAM_JOIN_ANIMATION_SIMPLE(7L),
    STREAM_COMMENTS_HIGHLIGHT(8L),
    STREAM_JOIN_ANIMATION_FULL(9L),
    AUTO_DIALOGS(10L),
    VIP_ICON(11L),
    EXCLUSIVE_GIFT(12L),
    ANIMATED_GIFT(13L);

    companion object {

        // Unknown codes fall back to GHOST
        @JvmStatic
        fun parseFromCode(benefitId: Long): VipBenefit {
            // map serves only as a loop here; the first constant with a matching index returns
            // early, so 8 gives STREAM_COMMENTS_HIGHLIGHT and -1 gives NONE, not GHOST.
            values().map {
                if (it.benefitIndex == benefitId) {
                    return it
                }
            }
            return GHOST
        }

        @JvmStatic
        fun parseToStatSource(benefitIndex: Long): String = when (benefitIndex) {
            GHOST.benefitIndex -> "invisible_mode"
            FAVORITE.benefitIndex -> "favourites"
            STICKERS.benefitIndex -> "stickers"
            NO_STREAM_ADS.benefitIndex -> "no_interstitials"
            STREAM_VIEWERS.benefitIndex -> "vip_watcher"
            STREAM_JOIN_MESSAGE.benefitIndex -> "stream_join_announce"
            NO_ADS.benefitIndex -> "no_ads"
            STREAM_JOIN_ANIMATION_SIMPLE.benefitIndex -> "stream_join_animation_simple"
            STREAM_COMMENTS_HIGHLIGHT.benefitIndex -> "stream_comments_highlight"
            STREAM_JOIN_ANIMATION_FULL.benefitIndex -> "stream_join_animation_full"
            AUTO_DIALOGS.benefitIndex -> "auto_dialogs"
            VIP_ICON.benefitIndex -> "vip_badge"
            EXCLUSIVE_GIFT.benefitIndex -> "vip_gift"
            ANIMATED_GIFT.benefitIndex -> "gift"
            else -> "none"
        }
    }
}
