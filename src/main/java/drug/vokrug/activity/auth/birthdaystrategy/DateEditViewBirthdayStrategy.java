/*
 * Sets up a date-entry field as the birthday input on the auth screen, then passes date setting,
 * change listening and validation on to that view. setUpView must run first, because it finds the
 * view that every other method uses. It also limits the dates the user can pick to the configured
 * age range.
 */
package drug.vokrug.activity.auth.birthdaystrategy;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.config.Config;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.views.DateEditView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class DateEditViewBirthdayStrategy implements IBirthdayStrategy {
    /**
     * Null until setUpView finds it in the parent layout.
     */
    private DateEditView dateEditView;

    @Override
    public IBirthdayStrategy setUpView(AuthFragment fragment, View parent) {
        dateEditView = parent.findViewById(R.id.date_edit_view);
        dateEditView.setVisibility(View.VISIBLE);
        // The earliest date is today moved back by the top age limit, and the latest is today
        // moved back by the bottom limit. With limits of 80 and 14, the user can pick birthdays
        // from 80 years ago to 14 years ago.
        Calendar minValue = Calendar.getInstance();
        minValue.roll(Calendar.YEAR, Config.TOP_AGE_RESTRICTION.getInt() * -1);
        Calendar maxValue = Calendar.getInstance();
        maxValue.roll(Calendar.YEAR, Config.BOTTOM_AGE_RESTRICTION.getInt() * -1);
        dateEditView.setMinValue(minValue)
                .setMaxValue(maxValue)
                .setUpViews();
        return this;
    }

    public void startInput() {
        // Focus goes to the field first, and then the keyboard is requested for that same view.
        dateEditView.setupFocus();
        KeyboardUtils.showKeyboard(dateEditView);
    }

    @Override
    public IBirthdayStrategy setCurrentDate(Calendar currentDate) {
        dateEditView.setCurrentDate(currentDate);
        return this;
    }

    @Override
    public IBirthdayStrategy setOnDateChangeListener(Consumer<Calendar> consumer) {
        dateEditView.setOnDateChanged(consumer);
        return this;
    }

    @Override
    public boolean validate(Calendar currentDate) {
        return dateEditView.validate(currentDate);
    }

    @Override
    public IBirthdayStrategy setOnEditClicked(Action action) {
        return this;
    }
}
