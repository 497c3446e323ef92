/*
 * Maps stream list kinds to numeric codes and parses them.
 */
package drug.vokrug.videostreams

enum class StreamListType(val type: Long) {
    NONE(-1L),
    TOP(0L),
    REGION(1L),
    SUBSCRIPTIONS(2L);

    companion object {
        fun findByType(type: Long): StreamListType {
            // Unknown codes fall back to TOP; only -1 gives NONE.
            return StreamListType.values().find { it.type == type } ?: TOP
        }

        /**
         * Matching is exact and case-sensitive, so "top" yields NONE.
         */
        fun parseFromString(rawType: String): StreamListType = when (rawType) {
            "TOP" -> TOP
            "REGION" -> REGION
            "SUBSCRIPTIONS" -> SUBSCRIPTIONS
            else -> NONE
        }
    }
}
