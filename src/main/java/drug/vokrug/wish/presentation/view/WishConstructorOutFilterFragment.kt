/*
 * Shows the out-filter screen of the wish constructor and passes each choice to a
 * WishConstructorOutFilterPresenter built from the two injected use-case objects. Each button
 * click calls one presenter method. The presenter then calls back the show and setActivated
 * methods to highlight buttons, write range or time text onto them, or open a date-range or time
 * picker. The picker's result flows back through setDateRange or setTime. The positive main button
 * asks the presenter to apply the filter.
 */
package drug.vokrug.wish.presentation.view

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.dialog.DateRangePickerDialog
import drug.vokrug.wish.R
import drug.vokrug.wish.domain.IWishConstructorOutFilterUseCases
import drug.vokrug.wish.presentation.presenter.WishConstructorOutFilterPresenter
import javax.inject.Inject

class WishConstructorOutFilterFragment :
    BaseCleanFragment<IWishConstructorOutFilterView, WishConstructorOutFilterPresenter>(),
    IWishConstructorOutFilterView, IMainButtonsListener {
    /**
     * Filled by AndroidSupportInjection in onAttach and read by initPresenter, so both fields must
     * be set before the presenter is created.
     */
    @Inject
    internal lateinit var useCases: IWishConstructorOutFilterUseCases
    @Inject
    internal lateinit var dateTimeUseCases: IDateTimeUseCases

    companion object {
        val TAG = WishConstructorOutFilterFragment::class.java.simpleName!!
        /**
         * Passed to TimePickerDialog so the picker shows hours 0 to 23 instead of AM/PM.
         */
        private const val IS_24_HOUR_VIEW = true

        fun newInstance() =
            WishConstructorOutFilterFragment()
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills both lateinit fields before the base class runs
        // its attach logic. initPresenter would throw UninitializedPropertyAccessException if it
        // read them earlier.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initPresenter(): WishConstructorOutFilterPresenter =
        WishConstructorOutFilterPresenter(useCases, dateTimeUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_wish_constructor_out_filter, container, false)

    /**
     * Every listener uses presenter?., so a tap while presenter is null does nothing. Which
     * buttons end up activated is decided only by the presenter's callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // sex settings
        requireView().findViewById<Button>(R.id.button_choose_sex_any)
            .setOnClickListener { onClickChooseSex(0) }
        requireView().findViewById<Button>(R.id.button_choose_sex_female)
            .setOnClickListener { onClickChooseSex(2) }
        requireView().findViewById<Button>(R.id.button_choose_sex_male)
            .setOnClickListener { onClickChooseSex(1) }
        // age interval settings
        requireView().findViewById<Button>(R.id.button_age_interval)
            .setOnClickListener { onClickAgeInterval() }
        // date settings
        requireView().findViewById<Button>(R.id.button_when_this_week)
            .setOnClickListener { presenter?.clickDateThisWeek() }
        requireView().findViewById<Button>(R.id.button_when_choose_interval)
            .setOnClickListener { presenter?.clickDateChooseInterval() }
        requireView().findViewById<Button>(R.id.button_when_today)
            .setOnClickListener { presenter?.clickDateToday() }
        requireView().findViewById<Button>(R.id.button_when_tomorrow)
            .setOnClickListener { presenter?.clickDateTomorrow() }
        // time settings
        requireView().findViewById<Button>(R.id.button_any_time)
            .setOnClickListener { presenter?.clickTimeAny() }
        requireView().findViewById<Button>(R.id.button_time_choose)
            .setOnClickListener { presenter?.clickTimeChooseInterval() }
        requireView().findViewById<Button>(R.id.button_time_morning)
            .setOnClickListener { presenter?.clickTimeMorning() }
        requireView().findViewById<Button>(R.id.button_time_day)
            .setOnClickListener { presenter?.clickTimeDay() }
        requireView().findViewById<Button>(R.id.button_time_evening)
            .setOnClickListener { presenter?.clickTimeEvening() }
    }

    /**
     * The buttons send sex code 0 for any, 1 for male and 2 for female. showSexSettings decodes
     * the same values, so both places must change together.
     */
    private fun onClickChooseSex(choosenSex: Long) {
        presenter?.clickSexSettings(choosenSex)
    }

    private fun onClickAgeInterval() {
        presenter?.clickAgeInterval()
    }

    /**
     * Only commits the current choices through the presenter and does not close the screen here.
     */
    override fun onClickPositiveButton() {
        presenter?.applyFilter()
    }

    override fun onClickNegativeButton() {

    }

    override fun showAgeRangeDialog(currMinVal: Int, currMaxVal: Int, minVal: Int, maxVal: Int) {

    }

    /**
     * Opens a date-range picker seeded with startDate and endDate and limited by rangeLimit, then
     * sends the chosen pair to presenter.setDateRange. context!! throws if the fragment is not
     * attached.
     */
    override fun showDatePickerDialog(startDate: Long, endDate: Long, rangeLimit: Int) {
        DateRangePickerDialog(
            context!!,
            R.style.Dialog,
            { dateStart, dateEnd -> presenter?.setDateRange(dateStart, dateEnd) },
            startDate,
            endDate,
            rangeLimit).show()
    }

    /**
     * Opens a 24-hour picker at initHours:initMinutes. The picker view argument is ignored, and
     * the picked hours and minutes go to presenter.setTime.
     */
    override fun showTimePickerDialog(initHours: Int, initMinutes: Int) {
        TimePickerDialog(
            context,
            R.style.Dialog, { _, hours, minutes -> presenter?.setTime(hours, minutes) },
            initHours,
            initMinutes,
            IS_24_HOUR_VIEW).show()
    }

    /**
     * Marks the age button activated and replaces its label with the range.
     */
    override fun showAgeRangeButtonText(minAge: Int, maxAge: Int) {
        requireView().findViewById<Button>(R.id.button_age_interval).isActivated = true
        requireView().findViewById<Button>(R.id.button_age_interval).text =
                ageIntervalFormatter(minAge, maxAge)
    }

    /**
     * For example, minAge 18 and maxAge 25 give "From 18 to 25". The text is fixed English, not a
     * string resource.
     */
    private fun ageIntervalFormatter(minAge: Int, maxAge: Int): String {
        val format = "From %s to %s"
        return String.format(format, minAge.toString(), maxAge.toString())
    }

    /**
     * Activates only the button whose code matches. Any value other than 0, 1 or 2 leaves all
     * three buttons off.
     */
    override fun showSexSettings(sex: Long) {
        requireView().findViewById<Button>(R.id.button_choose_sex_any).isActivated = sex == 0L
        requireView().findViewById<Button>(R.id.button_choose_sex_female).isActivated = sex == 2L
        requireView().findViewById<Button>(R.id.button_choose_sex_male).isActivated = sex == 1L
    }

    /**
     * Each date setter touches only one button, so turning the other date buttons off is left to
     * the caller.
     */
    override fun setActivatedThisWeek(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_when_this_week).isActivated = activated
    }

    override fun setActivatedToday(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_when_today).isActivated = activated
    }

    override fun setActivatedTomorrow(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_when_tomorrow).isActivated = activated
    }

    override fun setActivatedDayInterval(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_when_choose_interval).isActivated = activated
    }

    /**
     * Only sets the label; activation comes from setActivatedDayInterval.
     */
    override fun showDayIntevalButtonText(startDay: Long, endDay: Long) {
        requireView().findViewById<Button>(R.id.button_when_choose_interval).text =
                getFormattedDayInterval(startDay, endDay)
    }

    /**
     * Prints both values as raw numbers with no date formatting. For example, startDay 3 and
     * endDay 5 give "3 : 5".
     */
    private fun getFormattedDayInterval(startDay: Long, endDay: Long): String {
        val format = "%s : %s"
        return String.format(format, startDay.toString(), endDay.toString())
    }

    override fun setActivatedTimeAny(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_any_time).isActivated = activated
    }

    override fun setActivatedTimeMorning(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_time_morning).isActivated = activated
    }

    override fun setActivatedTimeDay(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_time_day).isActivated = activated
    }

    override fun setActivatedTimeEvening(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_time_evening).isActivated = activated
    }

    override fun setActivatedTimeInterval(activated: Boolean) {
        requireView().findViewById<Button>(R.id.button_time_choose).isActivated = activated
    }

    /**
     * Writes onto the same button that setActivatedTimeInterval toggles.
     */
    override fun showTimeHoursMinutesButtonText(hours: Int, minutes: Int) {
        requireView().findViewById<Button>(R.id.button_time_choose).text =
                getFormattedTime(hours, minutes)
    }

    /**
     * %02d pads each value to two digits: hours 9 and minutes 5 give "09 :05".
     */
    private fun getFormattedTime(hours: Int, minutes: Int): String {
        val format = "%02d :%02d"
        return String.format(format, hours, minutes)
    }
}
