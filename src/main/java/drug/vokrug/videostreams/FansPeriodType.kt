/*
 * Lists fan-rating periods, each with a numeric code and a statistics label, plus the subsets used
 * for profiles and for streams.
 */
package drug.vokrug.videostreams

enum class FansPeriodType(val code: Long, val statText: String) {
    UNDEFINED(-1L, "current"),
    DAY(1L, "day"),
    MONTH(2L, "month"),
    YEAR(4L, "year"),
    ALL(5L, "all");

    companion object {

        /**
         * Unknown codes fall back to UNDEFINED, e.g. fromCode(3) returns UNDEFINED.
         */
        fun fromCode(code: Long) = FansPeriodType.values().find { it.code == code } ?: UNDEFINED

        val profileTypes: List<FansPeriodType> = listOf(DAY, MONTH, ALL)

        val streamTypes: List<FansPeriodType> = listOf(UNDEFINED, DAY, MONTH)
    }
}
