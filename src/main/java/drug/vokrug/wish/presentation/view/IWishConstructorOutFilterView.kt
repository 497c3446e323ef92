/*
 * View contract for the wish constructor's outgoing filter. Each setActivated method toggles one
 * day option (today, tomorrow, this week, an interval) or one time option. The ButtonText methods
 * write the current age, day or time values onto their buttons. The Dialog methods open age,
 * date-range and time pickers, seeded with the current values and the allowed limits.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface IWishConstructorOutFilterView : CleanView {
    fun setActivatedToday(activated: Boolean)
    fun setActivatedTomorrow(activated: Boolean)
    fun setActivatedThisWeek(activated: Boolean)
    fun setActivatedDayInterval(activated: Boolean)
    fun setActivatedTimeMorning(activated: Boolean)
    fun setActivatedTimeDay(activated: Boolean)
    fun setActivatedTimeEvening(activated: Boolean)
    fun setActivatedTimeAny(activated: Boolean)
    fun setActivatedTimeInterval(activated: Boolean)

    fun showSexSettings(sex: Long)
    fun showAgeRangeButtonText(minAge: Int, maxAge: Int)
    fun showDayIntevalButtonText(startDay: Long, endDay: Long)
    fun showTimeHoursMinutesButtonText(hours: Int, minutes: Int)

    fun showAgeRangeDialog(currMinVal: Int, currMaxVal: Int, minVal: Int, maxVal: Int)
    fun showDatePickerDialog(startDate: Long, endDate: Long, rangeLimit: Int)
    fun showTimePickerDialog(hours: Int, minutes: Int)
}
