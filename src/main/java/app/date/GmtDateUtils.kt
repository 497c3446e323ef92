/*
 * Builds a GmtDate from an optional millisecond timestamp by reading every field from a Calendar
 * fixed to the GMT zone. When the timestamp is null, the date is taken from the current time. The
 * stored timestamp adds the zone and daylight offsets back to the calendar's instant.
 */
package app.date

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun gmtDate(timestamp: Long?): GmtDate {
    val calendar = Calendar.getInstance(gmtTimeZone, Locale.ROOT)

    // With a null timestamp the calendar keeps the instant it was created with by getInstance.
    if (timestamp != null) {
        calendar.setTimeInMillis(timestamp)
    }

    val timezoneOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
    val timestampLocal = calendar.timeInMillis

    val seconds = calendar.get(Calendar.SECOND)
    val minutes = calendar.get(Calendar.MINUTE)
    val hours = calendar.get(Calendar.HOUR_OF_DAY)
    // DAY_OF_WEEK is 1 for Sunday, so (1 + 5) % 7 = 6 picks the last WeekDay entry and Monday (2)
    // maps to 0. MONTH is zero-based, so it indexes Month.entries directly.
    val weekDayNumber = calendar.get(Calendar.DAY_OF_WEEK)

    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    val month = calendar.get(Calendar.MONTH)
    val year = calendar.get(Calendar.YEAR)

    return GmtDate(
        seconds = seconds,
        minutes = minutes,
        hours = hours,
        // Calendar counts from Sunday = 1, the week day list starts at Monday
        dayOfWeek = WeekDay.entries[((weekDayNumber + 5) % 7)],
        dayOfMonth = dayOfMonth,
        dayOfYear = dayOfYear,
        month = Month.entries[month],
        year = year,
        timestamp = timestampLocal + timezoneOffset
    )
}

val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
