/*
 * View contract for the incoming wish filter, matching the outgoing one except that an any-day
 * option takes the place of this-week. The setActivated methods toggle one day or time choice
 * each, and the ButtonText methods render the current values. The Dialog methods open age,
 * date-range and time pickers seeded with the current values and limits.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface IWishInFilterView : CleanView {
    fun setActivatedToday(activated: Boolean)
    fun setActivatedTomorrow(activated: Boolean)
    fun setActivatedDayInterval(activated: Boolean)
    fun setActivatedAnyDay(activated: Boolean)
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
