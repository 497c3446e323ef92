/*
 * Screen for choosing the quiet-time start and end. It loads the preference XML and shows the
 * current times as summaries. Tapping either row opens a TimePickerDialog prefilled with the
 * stored or default time; the chosen time is saved as an "hour:minute" string under that key, and
 * the summary is updated in the locale time format.
 */
package drug.vokrug.activity.settings.notifications.view;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuietTimePreference extends PreferencesFragment {
    /**
     * Resolved from resources in onCreatePreferences; onPreferenceTreeClick relies on both being
     * set.
     */
    private String startTimeKey;
    private String endTimeKey;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.quiet_time_preferences);
        startTimeKey = getString(R.string.push_quiet_time_start);
        endTimeKey = getString(R.string.push_quiet_time_end);

        Preference startQuitTime = findPreference(startTimeKey);
        // Shows the stored value, or the matching half of the combined default when nothing is
        // stored.
        startQuitTime.setSummary(NotificationPreferencesUseCase.getQuietTimeString(getActivity(), startTimeKey));

        Preference endQuitTime = findPreference(endTimeKey);
        endQuitTime.setSummary(NotificationPreferencesUseCase.getQuietTimeString(getActivity(), endTimeKey));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        if (startTimeKey.equals(key) || endTimeKey.equals(key)) {
            showTimePicker(key);
        }
        // The super call still runs for every key, including the two time rows.
        return super.onPreferenceTreeClick(preference);
    }

    private void showTimePicker(final String preferenceKey) {
        Calendar quiteTime = NotificationPreferencesUseCase.getQuietTime(getActivity(), preferenceKey);
        int hour = quiteTime.get(Calendar.HOUR_OF_DAY);
        int minute = quiteTime.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), 0, (view, hourOfDat, minute1) -> {
            // Neither part is zero-padded, so 7:05 is stored as "7:5"; getQuietTime still parses
            // it to 7 and 5 with Integer.valueOf.
            String str = hourOfDat + NotificationPreferencesUseCase.TIME_DELIMITER + minute1;
            SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
            // Once this key is stored, getQuietTime reads it directly instead of falling back to
            // the combined value.
            prefs.edit().putString(preferenceKey, str).apply();

            SimpleDateFormat preferenceFormat = new SimpleDateFormat(NotificationPreferencesUseCase.TIME_FORMAT);
            try {
                // The stored string is reparsed only to reformat it for display; on ParseException
                // the raw string stays as the summary.
                Date date = preferenceFormat.parse(str);
                str = android.text.format.DateFormat.getTimeFormat(getActivity()).format(date);
            } catch (ParseException ignored) {
            }
            findPreference(preferenceKey).setSummary(str);
        }, hour, minute, android.text.format.DateFormat.is24HourFormat(getActivity()));
        timePickerDialog.show();
    }
}
