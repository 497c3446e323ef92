/*
 * Maps each subscription length to an id, a day count and a default time span, and turns the day
 * count into pluralized localized text in a chosen unit.
 */
package drug.vokrug.inner.subscription.domain

import drug.vokrug.L10n.localizePlural
import drug.vokrug.inner.subscription.domain.TimeSpan.DAY
import drug.vokrug.inner.subscription.domain.TimeSpan.WEEK
import drug.vokrug.inner.subscription.domain.TimeSpan.MONTH
import drug.vokrug.inner.subscription.domain.TimeSpan.YEAR

enum class SubscriptionDuration(
        val id: Long,
        val days: Long,
        private val defaultTimeSpan: TimeSpan
) {
    DAYS_1(1, 1, DAY),
    DAYS_2(2, 2, DAY),
    DAYS_3(3, 3, DAY),
    /**
     * The id is a running sequence number, not the day count: this entry has id 4 but 5 days.
     */
    DAYS_5(4, 5, DAY),
    WEEKS_1(5, 7, WEEK),
    WEEKS_2(6, 14, WEEK),
    MONTH_1(7, 30, MONTH),
    MONTH_2(8, 60, MONTH),
    MONTH_3(9, 90, MONTH),
    MONTH_6(10, 180, MONTH),
    YEARS_1(11, 365, YEAR);

    fun defaultTextRepresentation() = textRepresentation(defaultTimeSpan)

    /**
     * Integer division truncates, so MONTH_2 shown in weeks gives 60/7 = 8, and DAYS_5 shown in
     * years gives 0.
     */
    fun textRepresentation(timeSpan: TimeSpan) = when (timeSpan) {
        DAY -> localizePlural("n_days", days.toInt())
        WEEK -> localizePlural("n_weeks", (days/7).toInt())
        MONTH -> localizePlural("n_months", (days/30).toInt())
        YEAR -> localizePlural("n_years", (days/365).toInt())
    }
}
