/*
 * Period lengths, declared from shortest to longest: day, week, month, year.
 */
package drug.vokrug.inner.subscription.domain

enum class TimeSpan{
    DAY,
    WEEK,
    MONTH,
    YEAR
}
