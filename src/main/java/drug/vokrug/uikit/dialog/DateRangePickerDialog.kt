/*
 * Shows an AlertDialog with a calendar for choosing a date range from now to one year ahead, and
 * passes the chosen bounds to listener as epoch milliseconds. The init block inflates the layout,
 * configures the calendar through initCalendarView, fills the seven weekday headers and wires the
 * apply text to onApply. The starting dates and range limit are kept in mutable fields, so
 * onSaveInstanceState can store them and onRestoreInstanceState can reapply them to the same
 * calendar view.
 */
package drug.vokrug.uikit.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.squareup.timessquare.CalendarPickerView

import drug.vokrug.uikit.R

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateRangePickerDialog(
        context: Context,
        themeResId: Int,
        private val listener: (Long, Long) -> Unit,
        private var startDate: Long,
        private var endDate: Long,
        private var rangeLimit: Int) : AlertDialog(context, themeResId) {

    companion object {
        private const val AMOUNT_CURRENT = 0
        /**
         * A startDate or endDate of zero means no date was given, and a key missing from a
         * restored Bundle also reads back as zero.
         */
        private const val DATE_UNSET = 0L
        private const val FIRST_ELEMENT = 0
        private const val DAY_1 = 1
        private const val DAY_2 = 2
        private const val DAY_3 = 3
        private const val DAY_4 = 4
        private const val DAY_5 = 5
        private const val DAY_6 = 6
        private const val DAY_7 = 7
        private const val AMOUNT_ONE_MORE = 1
        private const val EMPTY = ""
        private const val START_DATE = "START_DATE"
        private const val END_DATE = "END_DATE"
        private const val RANGE_LIMIT = "RANGE_LIMIT"
    }

    private val calendarView: CalendarPickerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null)
        setView(view)
        calendarView = view.findViewById(R.id.calendar_view)
        initCalendarView(calendarView, startDate, endDate, rangeLimit)
        // Set days of week
        val symbols = DateFormatSymbols.getInstance(Locale.getDefault())
        val weekdays = symbols.shortWeekdays
        val calendar = Calendar.getInstance()
        // shortWeekdays is indexed by Calendar day constants, 1 for Sunday through 7 for Saturday,
        // with index 0 unused. When the locale's week starts on Monday (value 2), the headers run
        // Monday to Sunday, so txt_day_1 gets index 2 and txt_day_7 gets index 1. Otherwise they
        // run Sunday to Saturday.
        val dontUseRussianDays = calendar.firstDayOfWeek == DAY_2
        // The size check keeps index 7 within the array before any header is written.
        if (weekdays.size > DAY_7) {
            view.findViewById<TextView>(R.id.txt_day_1).text = if (dontUseRussianDays) weekdays[DAY_2] else weekdays[DAY_1]
            view.findViewById<TextView>(R.id.txt_day_2).text = if (dontUseRussianDays) weekdays[DAY_3] else weekdays[DAY_2]
            view.findViewById<TextView>(R.id.txt_day_3).text = if (dontUseRussianDays) weekdays[DAY_4] else weekdays[DAY_3]
            view.findViewById<TextView>(R.id.txt_day_4).text = if (dontUseRussianDays) weekdays[DAY_5] else weekdays[DAY_4]
            view.findViewById<TextView>(R.id.txt_day_5).text = if (dontUseRussianDays) weekdays[DAY_6] else weekdays[DAY_5]
            view.findViewById<TextView>(R.id.txt_day_6).text = if (dontUseRussianDays) weekdays[DAY_7] else weekdays[DAY_6]
            view.findViewById<TextView>(R.id.txt_day_7).text = if (dontUseRussianDays) weekdays[DAY_1] else weekdays[DAY_7]
        }

        view.findViewById<TextView>(R.id.apply_text).setOnClickListener { onApply() }
    }

    private fun initCalendarView(calendarView: CalendarPickerView, startDate: Long, endDate: Long, rangeLimit: Int) {
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, AMOUNT_ONE_MORE)

        val currentMonth = Calendar.getInstance()
        // Adding zero months leaves the current moment, so the selectable range starts today, not
        // at the first day of the month.
        currentMonth.add(Calendar.MONTH, AMOUNT_CURRENT)

        // The date selected at start is startDate, or today when startDate is unset.
        calendarView.init(currentMonth.time, nextYear.time)
                .withSelectedDate(if (startDate != DATE_UNSET) Date(startDate) else Date())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
        calendarView.setRangeLimit(rangeLimit)
        // Selecting endDate after the initial date in RANGE mode supplies the second end of the
        // range.
        if (endDate != DATE_UNSET) {
            calendarView.selectDate(Date(endDate))
        }
    }

    private fun onApply() {
        // The first and last entries of selectedDates are taken as the bounds, so a single picked
        // day gives an equal start and end.
        val dates = calendarView.selectedDates
        if (!dates.isNullOrEmpty()) {
            val startDate = dates[FIRST_ELEMENT]
            val endDate = dates[dates.size - 1]
            listener.invoke(startDate.time, endDate.time)
        }
        // The dialog closes even when nothing is selected, and in that case listener is not
        // called.
        dismiss()
    }

    /**
     * Stores the startDate, endDate and rangeLimit fields, which are assigned only by the
     * constructor and by onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Bundle {
        val bundle = super.onSaveInstanceState()
        bundle.putLong(START_DATE, startDate)
        bundle.putLong(END_DATE, endDate)
        bundle.putInt(RANGE_LIMIT, rangeLimit)
        return bundle
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        startDate = savedInstanceState.getLong(START_DATE)
        endDate = savedInstanceState.getLong(END_DATE)
        rangeLimit = savedInstanceState.getInt(RANGE_LIMIT)
        // The calendar is set up again with the restored values, which replaces whatever selection
        // it held.
        initCalendarView(calendarView, startDate, endDate, rangeLimit)
    }
}
