/*
 * Implements birthday entry through the platform date picker dialog, with the choice limited by
 * configured age bounds. setUpView must run before the dialog opens, because it binds the activity
 * that hosts the dialog and the text field that shows the result. The setters store callbacks that
 * showDateEditDialog calls: a picked date is formatted into the field and then passed to the
 * date-change listener. setCurrentDate pre-fills the stored date and the field.
 */
package drug.vokrug.activity.auth.birthdaystrategy

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.config.Config
import drug.vokrug.config.RegistrationDataConfig
import drug.vokrug.utils.StringUtils
import java.util.Calendar

class NumberPickersBirthdayStrategy : IBirthdayStrategy {
    private var currentCalendar: Calendar? = null
    private var birthdayGroup: TextInputLayout? = null
    private var birthday: EditText? = null
    private var onEditClicked: Action? = null
    private var onDateChangeListener: Consumer<Calendar>? = null
    private var fragmentActivity: FragmentActivity? = null
    private var dateOfBirthPreDefinitionEnabled = false
    override fun setDateOfBirthPredefinitionEnabled(enabled: Boolean) {
        dateOfBirthPreDefinitionEnabled = enabled
    }

    private fun showDateEditDialog() {
        birthday!!.requestFocus()
        val startCalendarRestricted = Calendar.getInstance()
        // Rolling YEAR changes only the year field, so subtracting the top age gives the oldest
        // allowed birth date, used as the picker minimum; the bottom age gives the maximum.
        startCalendarRestricted.roll(Calendar.YEAR, -1 * Config.TOP_AGE_RESTRICTION.getInt())
        val endCalendarRestricted = Calendar.getInstance()
        endCalendarRestricted.roll(Calendar.YEAR, -1 * Config.BOTTOM_AGE_RESTRICTION.getInt())
        val defaultAge = RegistrationDataConfig.parseFromConfig().age
        // With no date set yet, the default is derived from the configured age and moved two days
        // back; rolling DAY_OF_YEAR wraps within the same year instead of carrying into it.
        if (currentCalendar == null) {
            currentCalendar = Calendar.getInstance()
            currentCalendar?.roll(Calendar.YEAR, defaultAge)
            currentCalendar?.roll(Calendar.DAY_OF_YEAR, -2)
        }
        val yearForDefault = currentCalendar!![Calendar.YEAR]
        val monthForDefault = currentCalendar!![Calendar.MONTH]
        val dayForDefault = currentCalendar!![Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(
            fragmentActivity!!, { view, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // The calendar keeps the current time of day and only its date fields are
                // replaced; the month is zero-based in both the picker and Calendar.
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                selectedDate.set(Calendar.MONTH, monthOfYear)
                selectedDate.set(Calendar.YEAR, year)
                birthday!!.setText(StringUtils.dateToString(selectedDate.time))
                birthday!!.clearFocus()
                // A failing or unset listener, whose !! throws, is only printed, so the dialog
                // callback never propagates the exception.
                try {
                    onDateChangeListener!!.accept(selectedDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, yearForDefault, monthForDefault, dayForDefault
        )
        dialog.show()
        dialog.datePicker.maxDate = endCalendarRestricted.timeInMillis
        dialog.datePicker.minDate = startCalendarRestricted.timeInMillis
        try {
            onEditClicked!!.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCurrentDate(calendar: Calendar?) {
        currentCalendar = calendar
        // Before setUpView has bound the field, the date is only stored.
        if (currentCalendar != null && birthday != null) {
            birthday!!.setText(StringUtils.dateToString(currentCalendar!!.time))
        }
    }

    override fun setOnEditClicked(onEditClicked: Action) {
        this.onEditClicked = onEditClicked
    }

    override fun setOnDateChangeListener(onDateChangeListener: Consumer<Calendar>) {
        this.onDateChangeListener = onDateChangeListener
    }

    override fun setUpView(fragment: AuthFragment, root: View) {
        fragmentActivity = fragment.authActivity
        birthdayGroup = root.findViewById(R.id.birthday)
        birthday = birthdayGroup?.editText
    }

    /**
     * Only presence is checked; the age range is enforced by the picker's limits.
     */
    override fun validate(calendar: Calendar?): Boolean {
        return calendar != null
    }
}
