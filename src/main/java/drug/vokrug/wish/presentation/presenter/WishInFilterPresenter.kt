/*
 * Edits the incoming-wish filter: sex, day range, time of day and age range. wishFilter is built
 * from the stored filter, each click changes it, and the change reaches the use cases only in
 * applyFilter. Button highlighting is always derived from the values. Day buttons compare endDay
 * with today and tomorrow, which are captured once at construction, and 0 means any day. Time
 * buttons compare the time code with the preset codes, and any code above TIME_CODE_EVENING is an
 * encoded hour and minute. Dates from the picker are moved by the time shift and clamped so they
 * start no earlier than today.
 */
package drug.vokrug.wish.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.Wish.Companion.TIME_CODE_ANY
import drug.vokrug.wish.data.entity.Wish.Companion.TIME_CODE_DAY
import drug.vokrug.wish.data.entity.Wish.Companion.TIME_CODE_EVENING
import drug.vokrug.wish.data.entity.Wish.Companion.TIME_CODE_MORNING
import drug.vokrug.wish.data.entity.Wish.Companion.convertLongToTimePair
import drug.vokrug.wish.data.entity.Wish.Companion.convertTimeToLong
import drug.vokrug.wish.data.entity.WishFilter
import drug.vokrug.wish.domain.IWishInFilterUseCases
import drug.vokrug.wish.presentation.view.IWishInFilterView

import javax.inject.Inject

class WishInFilterPresenter @Inject constructor(private val useCases: IWishInFilterUseCases,
                                                private val dateTimeUseCases: IDateTimeUseCases) : BaseCleanPresenter<IWishInFilterView>() {
    companion object {
        private val DAYS_RANGE_LIMIT = 30
        private val MIN_AGE_VAL = 0
        private val MAX_AGE_VAL = 99
        private val DATE_UNSET = 0
    }

    /**
     * All edits go to this object; nothing is stored until applyFilter.
     */
    private var wishFilter = WishFilter(useCases.getWishInFilter())
    /**
     * Fixed when the presenter is built; every day-button comparison and the clamping in
     * setDateRange use these values.
     */
    private val dayToday: Long = useCases.getDayToday()
    private val dayTomorrow: Long = useCases.getDayTomorrow()

    override fun onStart() {
        super.onStart()
        if (view == null) {
            return
        }
        // settings sex
        view?.showSexSettings(wishFilter.sexFilter)

        // settings days
        val startDay = wishFilter.startDay
        val endDay = wishFilter.endDay
        setActivatedDayButtons(endDay)
        // Any, today and tomorrow have their own buttons, so interval text is shown only for an
        // end day after tomorrow.
        if (endDay > dayTomorrow) {
            view?.showDayIntevalButtonText(startDay, endDay)
        }

        // settings time
        val timeCode = wishFilter.timeCode
        setActivatedTimeButtons(timeCode)
        // Codes above evening are decoded back into the hour and minute for the interval button
        // label.
        if (timeCode > Wish.TIME_CODE_EVENING) {
            val timePair = convertLongToTimePair(wishFilter.timeCode)
            view?.showTimeHoursMinutesButtonText(timePair.first, timePair.second)
        }

        // settings age
        val ageStart = wishFilter.ageStart
        val ageEnd = wishFilter.ageEnd

        // An ageEnd of 0 is treated as no age range, so the button keeps its default text.
        if (ageEnd > 0) {
            view?.showAgeRangeButtonText(ageStart.toInt(), ageEnd.toInt())
        }
    }

    fun clickAgeInterval() {
        val ageStart = wishFilter.ageStart
        val ageEnd = wishFilter.ageEnd
        view?.showAgeRangeDialog(ageStart.toInt(), ageEnd.toInt(), MIN_AGE_VAL, MAX_AGE_VAL)
    }

    fun clickSexSettings(sexFilter: Long) {
        wishFilter.sexFilter = sexFilter
        view?.showSexSettings(sexFilter)
    }

    fun clickTimeAny() {
        setTime(TIME_CODE_ANY)
    }

    fun clickTimeChooseInterval() {
        val timePair = convertLongToTimePair(wishFilter.timeCode)
        view?.showTimePickerDialog(timePair.first, timePair.second)
    }

    fun clickTimeMorning() {
        setTime(TIME_CODE_MORNING)
    }

    fun clickTimeDay() {
        setTime(TIME_CODE_DAY)
    }

    fun clickTimeEvening() {
        setTime(TIME_CODE_EVENING)
    }

    private fun setTime(timeCode: Long) {
        wishFilter.timeCode = timeCode
        setActivatedTimeButtons(timeCode)
    }

    fun setTime(hour: Int, minute: Int) {
        val timeCode = convertTimeToLong(hour, minute)
        wishFilter.timeCode = timeCode
        setActivatedTimeButtons(timeCode)
        view?.showTimeHoursMinutesButtonText(hour, minute)
    }

    private fun setActivatedTimeButtons(time: Long) {
        view?.setActivatedTimeAny(time == TIME_CODE_ANY)
        view?.setActivatedTimeMorning(time == TIME_CODE_MORNING)
        view?.setActivatedTimeDay(time == TIME_CODE_DAY)
        view?.setActivatedTimeEvening(time == TIME_CODE_EVENING)
        // The interval button is active for every encoded hour and minute, which are all above
        // evening.
        view?.setActivatedTimeInterval(time > TIME_CODE_EVENING)
    }

    fun clickDateAny() {
        // Setting both ends to 0 makes setActivatedDayButtons highlight only the Any button.
        setDay(DATE_UNSET.toLong(), DATE_UNSET.toLong())
    }

    fun clickDateChooseInterval() {
        if (view == null) {
            return
        }
        val startTimeStamp = wishFilter.startDay
        val endTimeStamp = wishFilter.endDay
        var minDate: Long = 0
        var maxDate: Long = 0
        // Both days must be set; otherwise the picker opens with 0 for both bounds.
        if (startTimeStamp > 0 && endTimeStamp > 0) {
            // Stored days are turned into local time for the picker; setDateRange subtracts the
            // time shift from the picker's values.
            minDate = dateTimeUseCases.getLocalTime(startTimeStamp)
            maxDate = dateTimeUseCases.getLocalTime(endTimeStamp)
        }
        view?.showDatePickerDialog(minDate, maxDate, DAYS_RANGE_LIMIT)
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

    private fun setActivatedDayButtons(endDay: Long) {
        view?.setActivatedAnyDay(endDay == DATE_UNSET.toLong())
        view?.setActivatedToday(endDay == dayToday)
        view?.setActivatedTomorrow(endDay == dayTomorrow)
        view?.setActivatedDayInterval(endDay > dayTomorrow)
    }

    fun setDateRange(minDateVal: Long, maxDateVal: Long) {
        val startTime: Long
        val endTime: Long
        // Example: with a time shift of 3 and a picker value of 100, the stored start is 97.
        startTime = minDateVal - dateTimeUseCases.getTimeShift()
        endTime = maxDateVal - dateTimeUseCases.getTimeShift()

        // Days before today are raised to today. For example, a range from yesterday to yesterday
        // becomes today to today, which highlights the Today button rather than the interval.
        val filteredStartTime = if (startTime < dayToday) dayToday else startTime
        val filteredEndTime = if (endTime < dayToday) dayToday else endTime
        wishFilter.startDay = filteredStartTime
        wishFilter.endDay = filteredEndTime
        setActivatedDayButtons(filteredEndTime)
        view?.showDayIntevalButtonText(filteredStartTime, filteredEndTime)
    }

    fun setAgeRange(minAge: Int, maxAge: Int) {
        wishFilter.ageStart = minAge.toLong()
        wishFilter.ageEnd = maxAge.toLong()
        // The range is stored even when maxAge is 0, but the button label is updated only for a
        // positive maximum, matching the check in onStart.
        if (maxAge > 0) {
            view?.showAgeRangeButtonText(minAge, maxAge)
        }
    }

    fun applyFilter() {
        // The only point where the edited filter is written back.
        useCases.setWishInFilter(wishFilter)
    }
}
