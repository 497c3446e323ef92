/*
 * Lets the user pick a date with three number pickers, for day, month and year, kept inside a
 * minimum and maximum date. The starting date and bounds come from the arguments bundle. Without
 * them it uses the current moment and January 1 of 1900 and of 2100. initValue is the working
 * date: each picker change writes into it, then invalidatePickersState recomputes all three picker
 * ranges and values from it and the bounds. A positive click reports initValue to the listener
 * with a changed flag.
 */
package drug.vokrug.utils.dialog

import android.view.View

import drug.vokrug.R
import drug.vokrug.uikit.dialog.DoubleChoiceDialog
import drug.vokrug.utils.dialog.view.NumberPicker

import java.text.DateFormatSymbols
import java.util.Calendar

class DateEditDialog: DoubleChoiceDialog<DateEditDialog>(), NumberPicker.OnValueChangeListener {
    private var pickerDate: NumberPicker? = null
    private var pickerMonth: NumberPicker? = null
    private var pickerYear: NumberPicker? = null
    private var initValue: Calendar = defaultInitValue
    private var minValue: Calendar = defaultMinValue
    private var maxValue: Calendar = defaultMaxValue

    private var onDateEdited: OnDateEdited? = null

    override val layout = R.layout.dialog_edit_date
    override val needCanceledOnTouchOutside = false

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)

        // Each missing key falls back to its default independently.
        initValue = dialogArguments().getSerializable(INIT_VALUE) as Calendar? ?: defaultInitValue
        minValue = dialogArguments().getSerializable(MIN_VALUE) as Calendar? ?: defaultMinValue
        maxValue = dialogArguments().getSerializable(MAX_VALUE) as Calendar? ?: defaultMaxValue

        pickerDate = root?.findViewById(R.id.date_picker)
        pickerDate?.setOnValueChangedListener(this)
        pickerMonth = root?.findViewById(R.id.month_picker)
        pickerMonth?.setOnValueChangedListener(this)
        // Month labels come from the default locale's short month names.
        pickerMonth?.displayedValues = DateFormatSymbols().shortMonths
        pickerYear = root?.findViewById(R.id.year_picker)
        pickerYear?.setOnValueChangedListener(this)

        invalidatePickersState()
    }

    /**
     * Each read builds a new Calendar at the current moment, so defaults are never shared between
     * instances.
     */
    private val defaultInitValue: Calendar
        get() {
            return Calendar.getInstance()
        }

    private val defaultMinValue: Calendar
        get() {
            val defaultMinYear = Calendar.getInstance()
            // Month 0 is January, giving January 1 of the default minimum year with the current
            // time of day.
            defaultMinYear.set(DEFAULT_MIN_YEAR, 0, 1)
            return defaultMinYear
        }

    private val defaultMaxValue: Calendar
        get() {
            val defaultMaxYear = Calendar.getInstance()
            defaultMaxYear.set(DEFAULT_MAX_YEAR, 0, 1)
            return defaultMaxYear
        }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        onDateEdited?.let {
            // Calendar.compareTo compares instants in milliseconds, so changed is false only when
            // initValue equals the moment of the click exactly.
            if (initValue.compareTo(Calendar.getInstance()) != 0) {
                it.onDateEdited(initValue, true)
            } else {
                it.onDateEdited(initValue, false)
            }
        }
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (picker.id) {
            // Month and year changes keep the day within the new month's length, e.g. day 31 then
            // month February gives the last day of February; the refresh below re-reads all three.
            R.id.date_picker -> initValue.set(Calendar.DAY_OF_MONTH, newVal)
            R.id.month_picker -> setKeepingDay(Calendar.MONTH, newVal)
            R.id.year_picker -> setKeepingDay(Calendar.YEAR, newVal)
        }
        // The refresh narrows ranges and re-sets picker values after each single change.
        invalidatePickersState()
    }

    private fun invalidatePickersState() {
        // The year range is always the full span of the bound years.
        pickerYear?.minValue = minValue.get(Calendar.YEAR)
        pickerYear?.maxValue = maxValue.get(Calendar.YEAR)
        pickerYear?.value = initValue.get(Calendar.YEAR)

        // Months span the calendar's full range and are narrowed only in a boundary year. For
        // example, with minimum 1990-05-10 and initValue in 1990, months start at index 4, May.
        var minMonthValue = initValue.getActualMinimum(Calendar.MONTH)
        if (sameYear(initValue, minValue)) {
            minMonthValue = Math.max(minMonthValue, minValue.get(Calendar.MONTH))
        }
        var maxMonthValue = initValue.getActualMaximum(Calendar.MONTH)
        if (sameYear(initValue, maxValue)) {
            maxMonthValue = Math.min(maxMonthValue, maxValue.get(Calendar.MONTH))
        }
        pickerMonth?.maxValue = maxMonthValue
        pickerMonth?.minValue = minMonthValue
        pickerMonth?.value = initValue.get(Calendar.MONTH)

        // Days are narrowed only in a boundary month. For example, with maximum 2100-01-01 and
        // initValue in January 2100, the last allowed day is 1.
        var minDateValue = initValue.getActualMinimum(Calendar.DATE)
        if (sameMonth(initValue, minValue)) {
            minDateValue = Math.max(minDateValue, minValue.get(Calendar.DATE))
        }
        var maxDateValue = initValue.getActualMaximum(Calendar.DATE)
        if (sameMonth(initValue, maxValue)) {
            maxDateValue = Math.min(maxDateValue, maxValue.get(Calendar.DATE))
        }
        pickerDate?.minValue = minDateValue
        pickerDate?.maxValue = maxDateValue
        pickerDate?.value = initValue.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Moving to day 1 first stops the lenient calendar from rolling over. Jan 31 set straight to
     * February would land in early March. Here it becomes Feb 1, then min(31, 28) gives Feb 28 in
     * a non-leap year.
     */
    private fun setKeepingDay(field: Int, value: Int) {
        val day = initValue.get(Calendar.DAY_OF_MONTH)
        initValue.set(Calendar.DAY_OF_MONTH, 1)
        initValue.set(field, value)
        initValue.set(Calendar.DAY_OF_MONTH, Math.min(day, initValue.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun sameMonth(calendar1: Calendar, calendar2: Calendar): Boolean {
        // Months only match within the same year, so June of different years counts as different.
        return sameYear(calendar1, calendar2) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
    }

    private fun sameYear(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * Calendar is serializable, so it fits in the arguments bundle. Like the other setters, it
     * must be called before the view is created.
     */
    fun setInitValue(value: Calendar) = apply {
        dialogArguments().putSerializable(INIT_VALUE, value)
    }

    fun setMinValue(value: Calendar) = apply {
        dialogArguments().putSerializable(MIN_VALUE, value)
    }

    fun setMaxValue(value: Calendar) = apply {
        dialogArguments().putSerializable(MAX_VALUE, value)
    }

    /**
     * The listener lives in a field, not in the arguments.
     */
    fun setOnDateEdited(onDateEdited: OnDateEdited?) = apply {
        this.onDateEdited = onDateEdited
    }

    interface OnDateEdited {
        /**
         * changed reports whether the chosen date differs from the click moment, per the
         * comparison in onPositiveClicked.
         */
        fun onDateEdited(date: Calendar, changed: Boolean)
    }

    companion object {
        private const val INIT_VALUE = "initValue"
        private const val MIN_VALUE = "minValue"
        private const val MAX_VALUE = "maxValue"
        /**
         * Years used for the default bounds when no minimum or maximum is given.
         */
        private const val DEFAULT_MIN_YEAR = 1900
        private const val DEFAULT_MAX_YEAR = 2100
    }
}
