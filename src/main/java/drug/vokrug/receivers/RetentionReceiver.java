/*
 * Schedules local reminder notifications based on how far the user has got from launch through
 * registration and login, and shows them when the alarms fire. event records when a stage
 * happened. updateRetentions then works out the furthest stage reached and sets alarms for it:
 * relative ones a configured number of minutes from now, and absolute ones at a clock time some
 * days ahead. Each alarm is a broadcast back to this receiver carrying the stage and a stat key.
 * onReceive shows that stage's localized message only while the user still has not done what it
 * asks, and a completed boot re-runs the scheduling.
 */
package drug.vokrug.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.PendingIntentUtils;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.PreferencesComponent;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class RetentionReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "RetentionReceiver";

    /**
     * Bases for PendingIntent request codes, where each alarm uses base plus its index. Login and
     * online alarms share one base, so scheduling either set cancels the other's alarm at the same
     * index.
     */
    public static final int REGISTRATION_RELATIVE_OFFSET = 0;
    public static final int REGISTRATION_ABSOLUTE_OFFSET = 256;
    public static final int LOGIN_ABSOLUTE_OFFSET = 65536;

    public static final int STATE_INIT = -1;
    public static final int STATE_WAIT_FOR_REGISTRATION = 0;
    public static final int STATE_WAIT_FOR_LOGIN = 1;
    public static final int STATE_WAIT_FOR_ONLINE = 2;

    public static final String EXTRA_RETENTION_STATE = "retention.state";
    public static final String EXTRA_STAT_KEY = "stat_key";
    public static final String RETENTION_FORWARD_REG = "retention.forward_reg";

    /**
     * Records the event time and reschedules alarms. Only REGISTRATION, LOGIN and EXIT also
     * refresh the four stored retention config entries; other events such as LAUNCH or BOOT
     * reschedule from the config already stored.
     */
    public static void event(Context context, RetentionAction event) {
        Objects.toString(event);
        PreferencesComponent storage = new PreferencesComponent(context);
        storage.updateRetentionEvent(event, System.currentTimeMillis());
        switch (event) {
            case REGISTRATION:
            case LOGIN:
            case EXIT:
                storage.updateRetentionConfig(Config.REGISTRATION_RETENTION_TIME);
                storage.updateRetentionConfig(Config.REGISTRATION_RETENTION_ABSOLUTE_TIME);
                storage.updateRetentionConfig(Config.LOGIN_RETENTION_ABSOLUTE_TIME);
                storage.updateRetentionConfig(Config.ONLINE_RETENTION_ABSOLUTE_TIME);
                break;
            default:
                break;
        }
        // Runs for every event; alarms do not survive a reboot, which is why BOOT comes through
        // here too.
        updateRetentions(context, storage);
    }

    /**
     * For a screen opened from a retention notification: counts the action under the stat key the
     * notification carried. Intents without that key count nothing.
     */
    public static void trackIntent(Intent intent, String action) {
        if (intent == null) {
            return;
        }
        String statKey = intent.getStringExtra(EXTRA_STAT_KEY);
        if (!TextUtils.isEmpty(statKey)) {
            // With stat key "relative.30" and action "open", this tracks "relative.30.open" under
            // "retention".
            Statistics.trackAction("retention", statKey + "." + action);
        }
    }

    private void showNotification(Context context, String msg, String statKey) {
        Components.getNotificationsAppScopeUseCases().showRetention(msg, statKey);
    }

    /**
     * Reads JSON with hour, minute and a days array. For each entry it sets a wall-clock alarm at
     * hour:minute:59 that many days after today, using request code base plus the entry's index.
     * For example, hour 19, minute 0 and days [1,3] give alarms tomorrow and in three days at
     * 19:00:59, keyed "absolute.1" and "absolute.3".
     */
    private static void updateAbsoluteTimers(Context context, String value, int state, int baseRequestCode, String statKeyBase) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Malformed or absent config throws and ends scheduling quietly; alarms already set for
        // earlier entries stay.
        try {
            JSONObject json = new JSONObject(value);
            int hour = json.getInt("hour");
            int minute = json.getInt("minute");
            JSONArray days = json.getJSONArray("days");
            Calendar now = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 59);
            // Taken once, so every offset counts from today. Calendar's default lenient mode
            // carries a day of year past the year's end into the next year.
            int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
            for (int i = 0; i < days.length(); i++) {
                int day = days.getInt(i);
                calendar.set(Calendar.DAY_OF_YEAR, currentDay + day);
                long delay = calendar.getTimeInMillis();
                Intent intent = new Intent(context, RetentionReceiver.class);
                intent.putExtra(EXTRA_RETENTION_STATE, state);
                intent.putExtra(EXTRA_STAT_KEY, statKeyBase + day);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, baseRequestCode + i, intent,
                        PendingIntentUtils.INSTANCE.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT, true));
                // Cancelled first, so an entry whose time has passed, such as day 0 after today's
                // hour, keeps no older alarm and is not set again.
                alarmManager.cancel(pendingIntent);
                if (!calendar.before(now)) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
                }
            }
        } catch (Throwable _ignore) {
        }
    }

    /**
     * Turns "30;120" into alarms 30 and 120 minutes from now on the elapsed-time clock, so
     * wall-clock changes do not move them. Their stat keys are "relative.30" and "relative.120",
     * with request codes base and base+1. They count from the call, so each reschedule pushes them
     * later.
     */
    private static void updateRelativeTimers(Context context, String value, int state, int baseRequestCode, String statKeyBase) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An entry that is not a plain integer throws, which skips it and every later entry.
        try {
            if (!TextUtils.isEmpty(value)) {
                String timerstr[] = value.split(";");
                int requestCode = baseRequestCode;
                for (String min : timerstr) {
                    long delay = Long.parseLong(min) * 60 * 1000L;
                    Intent intent = new Intent(context, RetentionReceiver.class);
                    intent.putExtra(EXTRA_RETENTION_STATE, state);
                    intent.putExtra(EXTRA_STAT_KEY, statKeyBase + delay / 60000L);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode++, intent,
                            PendingIntentUtils.INSTANCE.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT, true));
                    alarmManager.cancel(pendingIntent);
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent);
                }
            }
        } catch (Throwable _ignore) {
        }
    }

    /**
     * Each later check overrides the earlier one, so the furthest stage with a recorded time wins:
     * LAUNCH and LOGIN recorded without REGISTRATION still gives STATE_WAIT_FOR_ONLINE. With
     * nothing recorded, no alarm is touched.
     */
    private static void updateRetentions(Context context, PreferencesComponent storage) {
        int state = STATE_INIT;
        if (storage.getRetentionLastTimeEvent(RetentionAction.LAUNCH) > 0) {
            state = STATE_WAIT_FOR_REGISTRATION;
        }
        if (storage.getRetentionLastTimeEvent(RetentionAction.REGISTRATION) > 0)
            state = STATE_WAIT_FOR_LOGIN;
        if (storage.getRetentionLastTimeEvent(RetentionAction.LOGIN) > 0)
            state = STATE_WAIT_FOR_ONLINE;

        switch (state) {
            case STATE_WAIT_FOR_REGISTRATION:
                updateRelativeTimers(context, storage.getRetentionConfig(Config.REGISTRATION_RETENTION_TIME), STATE_WAIT_FOR_REGISTRATION, REGISTRATION_RELATIVE_OFFSET, "relative.");
                updateAbsoluteTimers(context, storage.getRetentionConfig(Config.REGISTRATION_RETENTION_ABSOLUTE_TIME), STATE_WAIT_FOR_REGISTRATION, REGISTRATION_ABSOLUTE_OFFSET, "absolute.");
                break;
            case STATE_WAIT_FOR_LOGIN:
                updateAbsoluteTimers(context, storage.getRetentionConfig(Config.LOGIN_RETENTION_ABSOLUTE_TIME), STATE_WAIT_FOR_LOGIN, LOGIN_ABSOLUTE_OFFSET, "absolute.");
                break;
            case STATE_WAIT_FOR_ONLINE:
                updateAbsoluteTimers(context, storage.getRetentionConfig(Config.ONLINE_RETENTION_ABSOLUTE_TIME), STATE_WAIT_FOR_ONLINE, LOGIN_ABSOLUTE_OFFSET, "absolute.");
                break;
        }
    }

    /**
     * Any intent other than boot is read as one of this receiver's alarms. A missing state extra
     * becomes STATE_INIT, which matches no case and shows nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        // We arrived here from Broadcast
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            event(context, RetentionAction.BOOT);
        } else {
            AuthStorage authStorage = new AuthStorage(context);

            int state = intent.getIntExtra(EXTRA_RETENTION_STATE, STATE_INIT);
            String statKey = intent.getStringExtra(EXTRA_STAT_KEY);
            IClientCore clientCore = Components.getClientCore();
            AuthCredentials savedCredentials = authStorage.getLastAuth();
            switch (state) {
                case STATE_WAIT_FOR_REGISTRATION:
                    // The registration reminder needs no visible app screen and no complete saved
                    // credentials.
                    if (!Components.getActivityTracker().isUIVisible() && (savedCredentials == null || !savedCredentials.isComplete()))
                        showNotification(context, L10n.localize("retention_reg_notification"), statKey);
                    break;
                case STATE_WAIT_FOR_LOGIN:
                    // The login and online reminders both need the client core to be absent or not
                    // logged in; they differ only in their message.
                    if (clientCore == null || !clientCore.isLogined())
                        showNotification(context, L10n.localize("retention_login_notification"), statKey);

                    break;
                case STATE_WAIT_FOR_ONLINE:
                    if (clientCore == null || !clientCore.isLogined())
                        showNotification(context, L10n.localize("retention_after_login_notification"), statKey);
                    break;
            }
        }
    }
}
