/*
 * Presenter that edits the filter for incoming wishes: sex, day range, time of day and age range.
 * It builds a WishFilter from useCases.getWishOutFilter(), changes only that object as the user
 * clicks, and hands it back to the use cases only when applyFilter is called. Today, tomorrow and
 * end-of-week day values are read once at construction. These values are the reference for
 * highlighting the day buttons and for clamping custom date ranges. onStart redraws every control
 * from the filter's current state, so edits survive the view being recreated while the presenter
 * lives.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishFilter
import drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases
import drug.vokrug.wish.presentation.view.IWishConstructorOutFilterView

import javax.inject.Inject

class WishConstructorOutFilterPresenter @Inject constructor(
        private val useCases: IWishConstructorOutFilterUseCases,
        private val dateTimeUseCases: IDateTimeUseCases
) : BaseCleanPresenter<IWishConstructorOutFilterView>() {

    companion object {
        private const val DAYS_RANGE_LIMIT = 30
        private const val MIN_AGE_VAL = 0
        private const val MAX_AGE_VAL = 99
        private const val DATE_UNSET = 0
    }

    /**
     * Holds every edit; nothing reaches the use cases until applyFilter.
     */
    private var wishFilter: WishFilter = WishFilter(useCases.getWishOutFilter())
    private val dayToday: Long
    private val dayTomorrow: Long
    private val dayEndWeek: Long

    /**
     * The day boundaries stay fixed for the presenter's life, so a filter edited across midnight
     * still compares against the old values.
     */
    init {
        dayToday = useCases.getDayToday()
        dayTomorrow = useCases.getDayTomorrow()
        dayEndWeek = useCases.getDayEndWeek()
    }

    override fun onStart() {
        super.onStart()
        if (getView() == null) return
        getView()?.showSexSettings(wishFilter.sexFilter)

        val startDayLong = wishFilter.startDay
        val endDayLong = wishFilter.endDay
        setActivatedDayButtons(endDayLong)
        // The interval caption appears only for a custom range ending after tomorrow; today,
        // tomorrow and this week are marked by button state alone.
        if (endDayLong > dayTomorrow) {
            getView()?.showDayIntevalButtonText(startDayLong, endDayLong)
        }

        val timeCode = wishFilter.timeCode
        setActivatedTimeButtons(timeCode)
        // Codes above TIME_CODE_EVENING hold a specific hour and minute packed by
        // Wish.convertTimeToLong, rather than one of the fixed periods.
        if (timeCode > Wish.TIME_CODE_EVENING) {
            val timeMs = Wish.convertLongToTimePair(wishFilter.timeCode)
            getView()?.showTimeHoursMinutesButtonText(timeMs.first.toInt(), timeMs.second.toInt())
        }

        val ageStart = wishFilter.ageStart
        val ageEnd = wishFilter.ageEnd
        // An ageEnd of 0 or less means no age range, so the button keeps its default caption.
        if (ageEnd > 0) {
            getView()?.showAgeRangeButtonText(ageStart.toInt(), ageEnd.toInt())
        }
    }

    fun clickAgeInterval() {
        getView()?.showAgeRangeDialog(wishFilter.ageStart.toInt(), wishFilter.ageEnd.toInt(), MIN_AGE_VAL, MAX_AGE_VAL)
    }

    fun clickSexSettings(sexModeState: Long) {
        wishFilter.sexFilter = sexModeState
        getView()?.showSexSettings(sexModeState)
    }

    fun clickTimeAny() = setTime(Wish.TIME_CODE_ANY)

    fun clickTimeChooseInterval() {
        val timeMs = Wish.convertLongToTimePair(wishFilter.timeCode)
        getView()?.showTimePickerDialog(timeMs.first.toInt(), timeMs.second.toInt())
    }

    fun clickTimeMorning() = setTime(Wish.TIME_CODE_MORNING)

    fun clickTimeDay() = setTime(Wish.TIME_CODE_DAY)

    fun clickTimeEvening() = setTime(Wish.TIME_CODE_EVENING)

    private fun setTime(timeCode: Long) {
        wishFilter.timeCode = timeCode
        setActivatedTimeButtons(timeCode)
    }

    fun setTime(hour: Int, minutes: Int) {
        val timeCode = Wish.convertTimeToLong(hour, minutes)
        wishFilter.timeCode = timeCode
        setActivatedTimeButtons(timeCode)
        getView()?.showTimeHoursMinutesButtonText(hour, minutes)
    }

    /**
     * Exactly one of the four fixed-period flags can be true, and the interval flag is set for any
     * packed hour/minute code.
     */
    private fun setActivatedTimeButtons(timeCode: Long) {
        getView()?.setActivatedTimeAny(timeCode == Wish.TIME_CODE_ANY)
        getView()?.setActivatedTimeMorning(timeCode == Wish.TIME_CODE_MORNING)
        getView()?.setActivatedTimeDay(timeCode == Wish.TIME_CODE_DAY)
        getView()?.setActivatedTimeEvening(timeCode == Wish.TIME_CODE_EVENING)
        getView()?.setActivatedTimeInterval(timeCode > Wish.TIME_CODE_EVENING)
    }

    fun clickDateThisWeek() {
        setDay(dayToday, dayEndWeek)
    }

    fun clickDateChooseInterval() {
        if (getView() == null) return
        // Both bounds stay 0 (DATE_UNSET) unless the filter already has a start and an end day. In
        // that case they are converted to local time for the picker, which allows up to
        // DAYS_RANGE_LIMIT (30) days.
        var minDate = DATE_UNSET.toLong()
        var maxDate = DATE_UNSET.toLong()
        if (    wishFilter.startDay > 0
                && wishFilter.endDay > 0) {
            minDate = dateTimeUseCases.getLocalTime(wishFilter.startDay)
            maxDate = dateTimeUseCases.getLocalTime(wishFilter.endDay)
        }
        getView()?.showDatePickerDialog(minDate, maxDate, DAYS_RANGE_LIMIT)
    }

    fun clickDateToday() {
        setDay(dayToday, dayToday)
    }

    fun clickDateTomorrow() {
        setDay(dayTomorrow, dayTomorrow)
    }

    private fun setDay(startDay: Long, endDay: Long) {
        wishFilter.startDay = startDay
        wishFilter.endDay = endDay
        setActivatedDayButtons(endDay)
    }

    /**
     * The highlight depends only on the end day. For example, a range that starts today and ends
     * tomorrow lights Tomorrow, not Today.
     */
    private fun setActivatedDayButtons(endDay: Long) {
        getView()?.setActivatedThisWeek(endDay == dayEndWeek)
        getView()?.setActivatedToday(endDay == dayToday)
        getView()?.setActivatedTomorrow(endDay == dayTomorrow)
        getView()?.setActivatedDayInterval(endDay > dayTomorrow)
    }

    /**
     * Removes the time shift from the picker's values, then raises any bound that falls before
     * today to dayToday. For example, with dayToday = 1000, a shift of 200 and picked values 900
     * and 5200, the stored range becomes 1000 to 5000.
     */
    fun setDateRange(minDateVal: Long, maxDateVal: Long) {
        val startTime = minDateVal - dateTimeUseCases.getTimeShift()
        val endTime = maxDateVal - dateTimeUseCases.getTimeShift()
        val minDate = if (startTime >= dayToday) startTime
            else dayToday
        val maxDate = if (endTime >= dayToday) endTime
            else dayToday
        wishFilter.startDay = minDate
        wishFilter.endDay = maxDate
        setActivatedDayButtons(maxDate)
        getView()?.showDayIntevalButtonText(minDate, maxDate)
    }

    /**
     * Both values are stored even when endVal is 0; the caption is updated only for a positive
     * end, matching onStart.
     */
    fun setAgeRange(startVal: Int, endVal: Int) {
        wishFilter.ageStart = startVal.toLong()
        wishFilter.ageEnd = endVal.toLong()
        if (endVal > 0) {
            getView()?.showAgeRangeButtonText(startVal, endVal)
        }
    }

    /**
     * Hands the edited filter to the use cases; without this call, every change made on this
     * screen is dropped.
     */
    fun applyFilter() {
        useCases.setWishOutFilter(wishFilter)
    }

}
