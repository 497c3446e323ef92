package drug.vokrug.uikit.dialog

import com.squareup.timessquare.CalendarPickerView
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Limits a range selection to [rangeLimit] days, the first day included: once a first day is
 * chosen, later days beyond the limit cannot be picked as its end. Days before the first day stay
 * selectable, since picking one starts a new range. A limit of 0 or less sets no limit.
 *
 * The library's picker has no such setting, so the limit goes through its selectable-date filter.
 */
fun CalendarPickerView.setRangeLimit(rangeLimit: Int) {
    if (rangeLimit <= 0) {
        setDateSelectableFilter(null)
        return
    }
    // A limit of 7 allows 6 days of millis after the first day, so the first day plus six more, 7
    // days in all.
    val maxSpanMillis = TimeUnit.DAYS.toMillis((rangeLimit - 1).toLong())
    setDateSelectableFilter { date: Date ->
        val selected = selectedDates
        // Only a lone first day bounds the end; with no day or a whole range chosen, any day
        // starts anew.
        if (selected.size != 1) {
            true
        } else {
            val start = selected[0].time
            // Days on or before the first day always pass, since picking one of them starts a new
            // range.
            date.time <= start || date.time - start <= maxSpanMillis
        }
    }
}
