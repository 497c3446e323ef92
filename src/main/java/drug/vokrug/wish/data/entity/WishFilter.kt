/*
 * Serializable search filter over a day range, a time code, sex and age. The setters clamp sex to
 * 0..2 and both ages to 0..99, so out-of-range input is corrected rather than rejected. The no-arg
 * constructor sets every default. The copy constructor copies another filter's values through the
 * same setters.
 */
package drug.vokrug.wish.data.entity

import java.io.Serializable

class WishFilter : Serializable {

    /**
     * дата от
     */
    var startDay: Long = 0
    /**
     * дата до
     */
    var endDay: Long = 0
    /**
     * время от/до
     */
    var timeCode: Long = Wish.TIME_CODE_ANY

    /**
     * фильтр по полу
     * 0 - неважно,
     * 1 - мужчины,
     * 2 - женщины
     */
    var sexFilter: Long = 0
        set(sexFilter) {
            // Example: -5 becomes SEX_FILTER_ANY (0), and 7 becomes SEX_FILTER_FEMALE (2).
            var f = sexFilter
            if (f < SEX_FILTER_ANY) f = SEX_FILTER_ANY
            if (f > SEX_FILTER_FEMALE) f = SEX_FILTER_FEMALE
            field = f
        }

    /**
     * фильтр от определенного возраста
     */
    var ageStart: Long = 0
        set(ageFilter) {
            field = ageMinMaxFilter(ageFilter)
        }

    /**
     * фильтр до определенного возраста
     */
    var ageEnd: Long = AGE_FILTER_MAX
        set(ageFilter) {
            field = ageMinMaxFilter(ageFilter)
        }


    constructor() {
        startDay = DAY_UNSET
        endDay = DAY_UNSET
        timeCode = Wish.TIME_CODE_ANY
        sexFilter = SEX_FILTER_ANY
        ageStart = AGE_FILTER_MIN
        ageEnd = AGE_FILTER_MAX
    }

    /**
     * A null argument leaves the property initializers in place: days 0, TIME_CODE_ANY, sex 0,
     * ages 0 to 99.
     */
    constructor(wishFilter: WishFilter?) {
        wishFilter?.let {
            this.startDay = wishFilter.startDay
            this.endDay = wishFilter.endDay
            this.timeCode = wishFilter.timeCode

            this.sexFilter = wishFilter.sexFilter
            this.ageStart = wishFilter.ageStart
            this.ageEnd = wishFilter.ageEnd
        }
    }

    /**
     * Example: 120 becomes 99, and -3 becomes 0.
     */
    private fun ageMinMaxFilter(age: Long): Long {
        var a = age
        if (a < AGE_FILTER_MIN) a = AGE_FILTER_MIN
        if (a > AGE_FILTER_MAX) a = AGE_FILTER_MAX

        return a
    }

    companion object {

        /**
         * Default for both day bounds.
         */
        const val DAY_UNSET: Long = 0

        /**
         * фильтр по полу
         */
        const val SEX_FILTER_ANY: Long = 0
        const val SEX_FILTER_MALE: Long = 1
        const val SEX_FILTER_FEMALE: Long = 2

        /**
         * фильтр по возрасту
         */
        const val AGE_FILTER_MIN: Long = 0
        const val AGE_FILTER_MAX: Long = 99
    }
}
