/*
 * Static helpers that keep notification switches in step across the default SharedPreferences, the
 * server and the settings screens. Setting codes with "1"/"0" values are turned into booleans,
 * sent through SendSettingToServerCommand, and written under the preference keys found in the
 * app-scope settings list. The subscribe methods attach listeners to a shared PublishSubject of
 * changed preference keys. Each listener filters for its own key or keys, then resends settings,
 * clears cached notifications or re-enables a switch; each method returns null when it has nothing
 * to subscribe, so callers must null-check. The quiet-time helpers read "hour:minute" strings and
 * test the current time against that window, including windows that cross midnight.
 */
package drug.vokrug.activity.settings.notifications.usecase;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.preference.SwitchPreferenceCompat;

import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.settings.notifications.entities.NotificationSettingGroup;
import drug.vokrug.activity.settings.notifications.entities.SwitchData;
import drug.vokrug.dagger.Components;
import drug.vokrug.notifications.push.domain.NotificationSystemSettings;
import drug.vokrug.notifications.push.domain.NotificationTypes;
import drug.vokrug.notifications.push.domain.PreferenceKey;
import drug.vokrug.notifications.push.domain.SettingTypes;
import drug.vokrug.system.command.SendSettingToServerCommand;

import kotlin.Triple;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NotificationPreferencesUseCase {

    /**
     * isTrueValue treats only "1" (case-insensitive compare) as true; any other string, and null,
     * reads as false.
     */
    private static final String TRUE_VALUE = "1";
    private static final String FALSE_VALUE = "0";

    /**
     * Pattern the quiet-time screen uses to parse a stored "hour:minute" string back into a Date
     * before formatting it for display.
     */
    public static final String TIME_FORMAT = "hh:mm";
    public static final String TIME_DELIMITER = ":";
    private static final String PERIOD_DELIMITER = "-";
    private static final int START_TIME = 23;
    private static final int END_TIME = 7;
    /**
     * The hours are not zero-padded, so the defaults are "23:00", "7:00" and "23:00-7:00";
     * splitting on "-" and then ":" yields hour 23 or 7 and minute 0.
     */
    private static final String DEFAULT_START_TIME = START_TIME + TIME_DELIMITER + "00";
    private static final String DEFAULT_END_TIME = END_TIME + TIME_DELIMITER + "00";
    private static final String DEFAULT_QUIET_TIME = DEFAULT_START_TIME + PERIOD_DELIMITER + DEFAULT_END_TIME;


    /**
     * Sends every code in one command and then stores the same values locally. For example {3:"1",
     * 5:"0"} is sent as {3=true, 5=false}.
     */
    public static void setPushSettingsToPrefsAndServer(Context context, SparseArray<String> settings) {
        HashMap<Integer, Boolean> settingMap = new HashMap<>();
        for (int i = 0; i < settings.size(); i++) {
            int settingCode = settings.keyAt(i);
            String settingValue = settings.valueAt(i);
            settingMap.put(settingCode, isTrueValue(settingValue));
        }
        new SendSettingToServerCommand(settingMap).send();
        setSettingToPreferences(context, settings);
    }

    /**
     * For each code, finds the first settings triple whose third element, a list of codes,
     * contains the code and which has a push-setting preference key, and stores the boolean under
     * that key. Codes that match no triple are skipped. All writes are committed together by one
     * asynchronous apply().
     */
    private static void setSettingToPreferences(Context context, SparseArray<String> settings) {
        SharedPreferences.Editor sharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        List<? extends Triple> settingList = Components.getNotificationsAppScopeUseCases().getSettings();
        for (int i = 0; i < settings.size(); i++) {
            int settingCode = settings.keyAt(i);
            String settingValue = settings.valueAt(i);
            // these setting codes are not written to the preferences
            if (settingCode == 16 || settingCode == 18 || settingCode == 19) continue;
            for (Triple typesList : settingList) {
                PreferenceKey preferencesKeysItem = ((NotificationSystemSettings) typesList.getSecond())
                        .getPreferenceKeys().get(SettingTypes.PUSH_SETTING);
                if (((List) typesList.getThird()).contains(settingCode) && preferencesKeysItem != null) {
                    String preferenceKey = preferencesKeysItem.getKey();
                    boolean preferenceState = isTrueValue(settingValue);
                    sharedPrefsEditor.putBoolean(preferenceKey, preferenceState);
                    // Stops at the first match, so a code listed in two triples writes only the
                    // first triple's key.
                    break;
                }
            }
        }
        sharedPrefsEditor.apply();
    }

    private static boolean isTrueValue(String value) {
        return TRUE_VALUE.equalsIgnoreCase(value);
    }

    public static List<SwitchData> getSwitchDataList(String parent) {
        return NotificationsSwitchDataFactory.getSwitchDataList(parent);
    }

    public static Collection<NotificationSettingGroup> getSettingList() {
        return NotificationSettingListFactory.getSettingList();
    }

    /**
     * Passes on only changes to this switch's own key.
     */
    private static Observable<String> getFilterPreferenceObservable(PublishSubject<String> source, SwitchData switchData) {
        return source.filter(key -> switchData.getKey().equals(key));
    }

    /**
     * Returns null when the switch has no type to clean (UNDEFINED). Otherwise every change of the
     * switch's key removes stored notifications of that type, whether the switch was turned on or
     * off; errors go to LOG_THROWABLE.
     */
    public static Disposable subscribeForCleanNotificationCache(PublishSubject<String> source, SwitchData switchData) {
        Disposable disposable = null;
        if (switchData.getNotificationDataTypeToClean() != NotificationTypes.UNDEFINED) {
            disposable
                    = getFilterPreferenceObservable(source, switchData)
                    .subscribe(key -> Components.getNotificationsAppScopeUseCases()
                            .removeNotifications(switchData.getNotificationDataTypeToClean()), RxUtilsKt.LOG_THROWABLE);
        }

        return disposable;
    }

    /**
     * Returns null when the switch has no server codes. Otherwise each change of its key sends one
     * command per code, carrying the key's current boolean value.
     */
    public static Disposable subscribeForSendSettings(PublishSubject<String> source, SharedPreferences sharedPreferences, SwitchData switchData) {
        Disposable disposable = null;
        List<Integer> serverSettingsCodes = switchData.getServerSettingsCodes();
        if (serverSettingsCodes.size() > 0) {
            disposable
                    = getFilterPreferenceObservable(source, switchData)
                    .subscribe(key -> sendSettingsToServer(sharedPreferences, key, serverSettingsCodes), RxUtilsKt.LOG_THROWABLE);
        }

        return disposable;
    }

    /**
     * Returns null and leaves the switch's enabled state untouched when there are no dependencies.
     */
    public static Disposable subscribeOnDependenciesAndSetupPreference(PublishSubject<String> source, SharedPreferences sharedPreferences, SwitchPreferenceCompat switchCompat, List<String> dependencies) {
        Disposable disposable = null;
        if (dependencies.size() > 0) {
            // Called once right away because the subject replays nothing; this sets the initial
            // state before any change arrives.
            setCheckBoxPreferenceActive(sharedPreferences, dependencies, switchCompat);
            // react only to changes of the dependency keys
            disposable
                    = source
                    .filter(dependencies::contains)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(key -> setCheckBoxPreferenceActive(sharedPreferences, dependencies, switchCompat), RxUtilsKt.LOG_THROWABLE);
        }
        return disposable;
    }

    /**
     * Enables the switch when at least one dependency is on, and a missing key counts as on
     * (default true). With a=false and b=true the switch is enabled; with both false it is
     * disabled.
     */
    private static void setCheckBoxPreferenceActive(SharedPreferences sharedPreferences, List<String> ruleParams, SwitchPreferenceCompat activator) {
        boolean allChecked = false;
        for (String porameter : ruleParams) {
            if (sharedPreferences.getBoolean(porameter, true)) {
                allChecked = true;
            }
        }
        activator.setEnabled(allChecked);
    }

    private static void sendSettingsToServer(SharedPreferences sharedPreferences, String key, List<Integer> serverSettingsCodes) {
        for (Integer settingsCode : serverSettingsCodes) {
            // A missing key reads as true, so true is sent in that case.
            new SendSettingToServerCommand(settingsCode, sharedPreferences.getBoolean(key, true)).send();
        }
    }

    /**
     * Returns false at once when the quiet-time switch is off or absent. Both bounds are today's
     * date set to the stored hour and minute, and every comparison is strict.
     */
    public static boolean isQuietTime(Context context) {
        Calendar now = Calendar.getInstance();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean quiteTime = prefs.getBoolean(context.getString(R.string.push_quiet_time), false);
        if (!quiteTime) {
            return false;
        }
        Calendar startQuiteTime = getQuietTime(context, context.getString(R.string.push_quiet_time_start));
        Calendar endQuiteTime = getQuietTime(context, context.getString(R.string.push_quiet_time_end));
        boolean isQuiteTime = false;
        // The end is earlier than the start, so the window wraps midnight. With 23:00–7:00, 02:00
        // is after yesterday's 23:00 and before today's 07:00, and 23:30 is after today's 23:00
        // and before tomorrow's 07:00, so both are quiet; 12:00 falls in neither case.
        if (endQuiteTime.before(startQuiteTime)) {
            Calendar startMonth = (Calendar) startQuiteTime.clone();
            startMonth.add(Calendar.DAY_OF_MONTH, -1);
            Calendar endMonth = (Calendar) endQuiteTime.clone();
            endMonth.add(Calendar.DAY_OF_MONTH, 1);

            boolean isBeforeMonthEnd = now.before(endQuiteTime) && startMonth.before(now);
            boolean isAfter = startQuiteTime.before(now) && now.before(endMonth);
            isQuiteTime = isBeforeMonthEnd ||
                    isAfter;
        } else {
            // Same-day window: with 13:00–15:00 only times strictly between the bounds count.
            isQuiteTime = now.before(endQuiteTime) && startQuiteTime.before(now);
        }

        return isQuiteTime;
    }

    /**
     * A key equal to push_quiet_time_start takes the start half of the combined fallback; any
     * other key takes the end half. Seconds and milliseconds keep the current values. A malformed
     * stored value makes Integer.valueOf throw NumberFormatException.
     */
    public static Calendar getQuietTime(Context context, String preferenceKey) {
        String[] startEndTimeStrings;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean startQuietTime = context.getString(R.string.push_quiet_time_start).equals(preferenceKey);
        if (prefs.contains(preferenceKey)) {
            startEndTimeStrings = prefs.getString(preferenceKey, startQuietTime ? DEFAULT_START_TIME : DEFAULT_END_TIME).split(TIME_DELIMITER);
        } else {
            String quietTimePref = prefs.getString(context.getString(R.string.push_quiet_time_details), DEFAULT_QUIET_TIME);
            // With "23:00-7:00" the start key gives ["23","00"] and the end key gives ["7","00"].
            startEndTimeStrings = startQuietTime ? quietTimePref.split(PERIOD_DELIMITER)[0].split(TIME_DELIMITER) : quietTimePref.split(PERIOD_DELIMITER)[1].split(TIME_DELIMITER);
        }
        int hour = Integer.valueOf(startEndTimeStrings[0]);
        int minute = Integer.valueOf(startEndTimeStrings[1]);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar;
    }

    /**
     * Formats with the device's locale time format, which is 12- or 24-hour according to the
     * user's setting.
     */
    public static String getQuietTimeString(Context context, String preferenceKey) {
        String localeTime;
        Calendar cal = getQuietTime(context, preferenceKey);
        java.text.DateFormat format = android.text.format.DateFormat.getTimeFormat(context);
        localeTime = format.format(cal.getTime());
        return localeTime;
    }
}
