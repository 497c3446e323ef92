/*
 * Bottom sheet for picking wish filter options (sex, age, date and time) that sends each button
 * tap to a WishInFilterPresenter. The presenter answers through the IWishInFilterView methods
 * below, which mark buttons activated, set their text or open picker dialogs. The two use cases
 * are injected in onAttach and then used by initPresenter to build the presenter. Listeners are
 * wired in onViewCreated, and every view callback looks buttons up through view!!, so each one
 * needs the layout to be inflated. Apply hands the choice to the presenter and closes the sheet.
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
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.dialog.DateRangePickerDialog
import drug.vokrug.wish.R
import drug.vokrug.wish.domain.IWishInFilterUseCases
import drug.vokrug.wish.presentation.presenter.WishInFilterPresenter
import drug.vokrug.wish.ui.MyBaseCleanBottomSheetFragment
import javax.inject.Inject

class WishInFilterBottomSheetFragment : MyBaseCleanBottomSheetFragment<IWishInFilterView, WishInFilterPresenter>(), IWishInFilterView {

    @Inject
    internal lateinit var dateTimeUseCases: IDateTimeUseCases

    @Inject
    internal lateinit var wishInUseCases: IWishInFilterUseCases

    companion object {
        /**
         * Passed as TimePickerDialog's is24HourView flag, so the time picker always shows a
         * 24-hour clock.
         */
        private const val IS_24_HOUR_VIEW: Boolean = true
        var TAG: String
        init {
            // Set once, when the companion object is first initialized, to the class's simple
            // name.
            TAG = WishInFilterBottomSheetFragment::class.java.simpleName!!
        }
        fun newInstance() : WishInFilterBottomSheetFragment {
            return WishInFilterBottomSheetFragment()
        }
    }
    
    /**
     * Reads both lateinit fields, so it must not run before onAttach has injected them.
     */
    override fun initPresenter(): WishInFilterPresenter {
        return WishInFilterPresenter(wishInUseCases, dateTimeUseCases)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are already set when later
        // lifecycle steps read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wish_filter_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // sex codes: 0 - any, 1 - male, 2 - female
        this.view!!.findViewById<Button>(R.id.button_choose_sex_any).setOnClickListener { onClickChooseSex(0) }
        this.view!!.findViewById<Button>(R.id.button_choose_sex_female).setOnClickListener { onClickChooseSex(2) }
        this.view!!.findViewById<Button>(R.id.button_choose_sex_male).setOnClickListener { onClickChooseSex(1) }
        this.view!!.findViewById<Button>(R.id.button_age_interval).setOnClickListener { onClickAgeInterval() }
        // The "this week" date button maps to clickDateAny, and button_this_week below is the
        // any-time button. Keep these ids in step with setActivatedAnyDay and setActivatedTimeAny.
        this.view!!.findViewById<Button>(R.id.button_when_this_week).setOnClickListener { presenter?.clickDateAny() }
        this.view!!.findViewById<Button>(R.id.button_when_choose_interval).setOnClickListener { presenter?.clickDateChooseInterval() }
        this.view!!.findViewById<Button>(R.id.button_when_today).setOnClickListener { presenter?.clickDateToday() }
        this.view!!.findViewById<Button>(R.id.button_when_tomorrow).setOnClickListener { presenter?.clickDateTomorrow() }
        this.view!!.findViewById<Button>(R.id.button_this_week).setOnClickListener { presenter?.clickTimeAny() }
        this.view!!.findViewById<Button>(R.id.button_time_choose).setOnClickListener { presenter?.clickTimeChooseInterval() }
        this.view!!.findViewById<Button>(R.id.button_time_morning).setOnClickListener { presenter?.clickTimeMorning() }
        this.view!!.findViewById<Button>(R.id.button_time_day).setOnClickListener { presenter?.clickTimeDay() }
        this.view!!.findViewById<Button>(R.id.button_time_evening).setOnClickListener { presenter?.clickTimeEvening() }
        this.view!!.findViewById<Button>(R.id.button_apply).setOnClickListener { onClickApply() }
    }

    private fun onClickChooseSex(choosenSex: Long) {
        presenter?.clickSexSettings(choosenSex)
    }

    private fun onClickAgeInterval() {
        presenter?.clickAgeInterval()
    }

    private fun onClickApply() {
        // applyFilter runs before dismiss so the presenter acts on the filter while the sheet is
        // still attached.
        presenter?.applyFilter()
        dismiss()
    }

    /**
     * The startDate and endDate arguments only preset the dialog; the lambda's parameters shadow
     * them and carry the user's chosen range to setDateRange. rangeLimit is passed through
     * unchanged.
     */
    override fun showDatePickerDialog(startDate: Long, endDate: Long, rangeLimit: Int) {
        val dateRangePickerDialog = DateRangePickerDialog(context!!, R.style.Dialog, { startDate, endDate ->
            presenter?.setDateRange(startDate, endDate)
                                              }, startDate, endDate, rangeLimit)
        dateRangePickerDialog.show()
    }

    override fun showTimePickerDialog(hours: Int, minutes: Int) {
        // hours and minutes only preset the picker; the chosen hourOfDay and minute go back to the
        // presenter through setTime.
        val timePickerDialog = TimePickerDialog(context, R.style.Dialog, {
            _, hourOfDay, minute ->
            presenter?.setTime(hourOfDay, minute)
                                                                 }, hours, minutes, IS_24_HOUR_VIEW)
        timePickerDialog.show()
    }

    override fun showAgeRangeButtonText(minAge: Int, maxAge: Int) {
        val ageInterval = view!!.findViewById<Button>(R.id.button_age_interval)
        // Activating the button marks the age range as set; for example, minAge 18 and maxAge 25
        // give the text "From 18 to 25".
        ageInterval.isActivated = true
        ageInterval.text = ageIntervalFormatter(minAge, maxAge)
    }

    private fun ageIntervalFormatter(minAge: Int, maxAge: Int): String {
        return String.format("From %s to %s", minAge.toString(), maxAge.toString())

    }

    override fun showSexSettings(sex: Long) {
        // Uses the same codes as the click listeners, so at most one of the three buttons is
        // activated; a value other than 0, 1 or 2 leaves all three inactive.
        view!!.findViewById<Button>(R.id.button_choose_sex_any).isActivated = sex == 0L

        view!!.findViewById<Button>(R.id.button_choose_sex_female).isActivated = sex == 2L

        view!!.findViewById<Button>(R.id.button_choose_sex_male).isActivated = sex == 1L
    }
    
    /**
     * Each setActivated method toggles only its own button, so the presenter must clear the other
     * choices itself.
     */
    override fun setActivatedAnyDay(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_when_this_week).isActivated = activated
    }

    override fun setActivatedToday(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_when_today).isActivated = activated
    }

    override fun setActivatedTomorrow(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_when_tomorrow).isActivated = activated
    }

    override fun setActivatedDayInterval(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_when_choose_interval).isActivated = activated
    }

    override fun showDayIntevalButtonText(startDay: Long, endDay: Long) {
        val dayIntervalButton = view!!.findViewById<Button>(R.id.button_when_choose_interval)
        // Shows the raw Long values with no date formatting; for example, 5 and 9 give "5 : 9".
        dayIntervalButton.text = getFormattedDayInterval(startDay, endDay)
    }

    private fun getFormattedDayInterval(startDay: Long, endDay: Long): String {
        return String.format("%s : %s", startDay.toString(), endDay.toString())

    }

    override fun setActivatedTimeAny(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_this_week).isActivated = activated
    }

    override fun setActivatedTimeMorning(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_time_morning).isActivated = activated
    }

    override fun setActivatedTimeDay(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_time_day).isActivated = activated
    }

    override fun setActivatedTimeEvening(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_time_evening).isActivated = activated
    }

    override fun setActivatedTimeInterval(activated: Boolean) {
        view!!.findViewById<Button>(R.id.button_time_choose).isActivated = activated
    }

    override fun showTimeHoursMinutesButtonText(hours: Int, minutes: Int) {
        val timeIntervalButton = view!!.findViewById<Button>(R.id.button_time_choose)
        timeIntervalButton.text = getFormattedTime(hours, minutes)
    }

    private fun getFormattedTime(hours: Int, minutes: Int): String {
        // Zero-pads both fields to two digits; for example, 7 and 5 give "07 :05".
        return String.format("%02d :%02d", hours, minutes)

    }

    override fun showAgeRangeDialog(currMinVal: Int, currMaxVal: Int, minVal: Int, maxVal: Int) {
        //do nothing
    }
}
