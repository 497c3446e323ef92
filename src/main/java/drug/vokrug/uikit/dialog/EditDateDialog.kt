/*
 * Date-picking dialog built from day, month and year NumberPickers bounded by a minimum and
 * maximum date. initValue is the working date: each picker change writes into it, then
 * invalidatePickersState recomputes ranges from year down to day and clamps initValue into them.
 * The initial, minimum and maximum dates travel in the argument bundle, defaulting to now and to 1
 * January of 1900 and 2100. A positive click emits the chosen Calendar with a flag to consumers
 * added through setResultConsumer, besides the base boolean result.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.NumberPicker

import io.reactivex.functions.Consumer

import drug.vokrug.LOG_THROWABLE
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R

import java.text.DateFormatSymbols
import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

import io.reactivex.processors.PublishProcessor

class EditDateDialog : DoubleChoiceDialog<EditDateDialog>(), NumberPicker.OnValueChangeListener {
    override val layout: Int = R.layout.dialog_select_date
    /**
     * Field defaults apply until onViewCreated replaces them from the arguments.
     */
    private var initValue: Calendar = getDefaultInitValue()
    private var minValue: Calendar = getDefaultMinValue()
    private var maxValue: Calendar = getDefaultMaxValue()
    private var pickerDate: NumberPicker? = null
    private var pickerMonth: NumberPicker? = null
    private var pickerYear: NumberPicker? = null
    private val resultProcessor: PublishProcessor<Pair<Calendar, Boolean>> = PublishProcessor.create()

    override val needCanceledOnTouchOutside: Boolean = false
    override val needRetainInstance: Boolean = false

    private fun getDefaultInitValue(): Calendar = Calendar.getInstance()

    /**
     * Calendar.set with month 0 means 1 January; the time of day is kept from the current moment.
     */
    private fun getDefaultMinValue(): Calendar =
        Calendar.getInstance().also { it.set(DEFAULT_MIN_YEAR, 0, 1) }

    private fun getDefaultMaxValue(): Calendar =
        Calendar.getInstance().also { it.set(DEFAULT_MAX_YEAR, 0, 1) }

    /**
     * Ranges cascade: the month range narrows only in the minimum or maximum year, and the day
     * range only in that month. Example: min 1 Mar 2000, init 15 Jan 2000; same year gives
     * minMonth 2, init moves to 15 Mar, and the day range starts at 1.
     */
    private fun invalidatePickersState() {
        try {
            pickerYear?.minValue = minValue[Calendar.YEAR]
            pickerYear?.maxValue = maxValue[Calendar.YEAR]
            pickerYear?.value = initValue[Calendar.YEAR]
            var minMonth = initValue.getActualMinimum(Calendar.MONTH)
            if (sameYear(initValue, minValue)) {
                minMonth = max(minMonth, minValue[Calendar.MONTH])
            }
            minMonth = max(minMonth, 0)
            var maxMonth = initValue.getActualMaximum(Calendar.MONTH)
            if (sameYear(initValue, maxValue)) {
                maxMonth = min(maxMonth, maxValue[Calendar.MONTH])
            }
            pickerMonth?.maxValue = maxMonth
            pickerMonth?.minValue = minMonth
            // Clamps the month into range before it is shown, so the month picker never holds a
            // value outside its bounds.
            setKeepingDay(Calendar.MONTH, min(max(initValue[Calendar.MONTH], minMonth), maxMonth))
            pickerMonth?.value = initValue[Calendar.MONTH]
            var minDate = initValue.getActualMinimum(Calendar.DAY_OF_MONTH)
            if (sameMonth(initValue, minValue)) {
                minDate = max(minDate, minValue[Calendar.DAY_OF_MONTH])
            }
            var maxDate = initValue.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (sameMonth(initValue, maxValue)) {
                maxDate = min(maxDate, maxValue[Calendar.DAY_OF_MONTH])
            }
            pickerDate?.minValue = minDate
            pickerDate?.maxValue = maxDate
            // Example: max 10 Mar 2000 and init 15 Mar 2000 give maxDate 10, so the day becomes
            // 10.
            initValue[Calendar.DAY_OF_MONTH] = min(max(initValue[Calendar.DAY_OF_MONTH], minDate), maxDate)
            pickerDate?.value = initValue[Calendar.DAY_OF_MONTH]
        } catch (e: ArrayIndexOutOfBoundsException) {
            CrashCollector.logException(ArrayIndexOutOfBoundsException("Crash for $initValue"))
        }
    }

    /**
     * Moves to day 1 first so that changing month or year cannot roll over; for example, 31 Jan
     * changed to Feb 2001 becomes 28 Feb instead of 3 Mar.
     */
    private fun setKeepingDay(field: Int, value: Int) {
        val day = initValue[Calendar.DAY_OF_MONTH]
        initValue[Calendar.DAY_OF_MONTH] = 1
        initValue[field] = value
        initValue[Calendar.DAY_OF_MONTH] = min(day, initValue.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    private fun sameMonth(c1: Calendar, c2: Calendar): Boolean =
        sameYear(c1, c2) && c1[Calendar.MONTH] == c2[Calendar.MONTH]

    private fun sameYear(c1: Calendar, c2: Calendar): Boolean =
        c1[Calendar.YEAR] == c2[Calendar.YEAR]

    override fun onPositiveClicked() {
        super.onPositiveClicked()
        // The flag is whether the picked instant, compared to the millisecond with its time of
        // day, differs from the current instant at click time.
        resultProcessor.onNext(Pair(initValue, initValue.compareTo(Calendar.getInstance()) != 0))
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Negative picker values are ignored and trigger no range refresh.
        if (newVal < 0) return
        when (picker.id) {
            // The new day is already within the day picker's range, so it is stored directly.
            R.id.date_picker -> initValue[Calendar.DAY_OF_MONTH] = newVal
            R.id.month_picker -> setKeepingDay(Calendar.MONTH, newVal)
            R.id.year_picker -> setKeepingDay(Calendar.YEAR, newVal)
        }
        // Refreshing after every change narrows or widens the dependent pickers.
        invalidatePickersState()
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Missing or non-Calendar-null argument falls back to the current date.
        initValue = dialogArguments().getSerializable(INIT_VALUE) as Calendar? ?: getDefaultInitValue()
        // A stored date with unset fields falls back to the current date
        if (initValue[Calendar.DAY_OF_MONTH] == -1
            || initValue[Calendar.MONTH] == -1
            || initValue[Calendar.YEAR] == -1
        ) {
            initValue = getDefaultInitValue()
        }
        minValue = dialogArguments().getSerializable(MIN_VALUE) as Calendar? ?: getDefaultMinValue()
        maxValue = dialogArguments().getSerializable(MAX_VALUE) as Calendar? ?: getDefaultMaxValue()
        pickerDate = view?.findViewById(R.id.date_picker)
        pickerDate?.setOnValueChangedListener(this)
        pickerMonth = view?.findViewById(R.id.month_picker)
        pickerMonth?.setOnValueChangedListener(this)
        // Labels come from the default locale's short month names.
        pickerMonth?.displayedValues = DateFormatSymbols().getShortMonths()
        pickerYear = view?.findViewById(R.id.year_picker)
        pickerYear?.setOnValueChangedListener(this)
        invalidatePickersState()
    }

    fun setInitValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(INIT_VALUE, value)
        return this
    }

    fun setMaxValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(MAX_VALUE, value)
        return this
    }

    fun setMinValue(value: Calendar): EditDateDialog {
        dialogArguments().putSerializable(MIN_VALUE, value)
        return this
    }

    /**
     * Every call adds another subscriber, and each gets every positive-click result; errors go to
     * LOG_THROWABLE.
     */
    fun setResultConsumer(consumer: Consumer<Pair<Calendar, Boolean>>): EditDateDialog {
        subscriptions.add(resultProcessor.subscribe(consumer, LOG_THROWABLE))
        return this
    }

    companion object {
        private const val INIT_VALUE = "initValue"
        private const val MIN_VALUE = "minValue"
        private const val MAX_VALUE = "maxValue"
        private const val DEFAULT_MIN_YEAR = 1900
        private const val DEFAULT_MAX_YEAR = 2100
    }
}
