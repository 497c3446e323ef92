/*
 * Stores per-user settings in a private SharedPreferences file, and one region default in a second
 * file for search defaults. The settings are retention config snapshots and event times,
 * experiment values, a moderation deny count, the payment phone, a one-shot user-deleted flag, the
 * search strategy and named counters. Some writes use commit(), which blocks until the write
 * finishes, and others use apply(), which returns at once; either way the new value is readable
 * immediately.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.receivers.RetentionAction;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;

@UserScope
public class PreferencesComponent extends CoreComponent {

    private static final String PREFS_NAME = "drug.vokrug.preferences";
    private static final String PAYMENT_PHONE_PREF_NAME = PREFS_NAME + ".paymentPhone";
    public static final String REGISTRATION_LAUNCHED    = "REGISTRATION_LAUNCHED";

    public static final String PREF_USER_DELETED = "pref_user_deleted";
    public static final String MODERATION_ENABLED = "moderationEnabled";
    public static final String FORCE_RATED = "forceRated";

    public static final String EXPERIMENT_INVITES_ON_LOGIN = "experiment.invites.on.login";
    public static final String EXPERIMENT_INVITES_DIFF = "experiment.invites.diff";
    
    public static final String OLD_CACHE_DELETED = "InternalStorageAvatarCache.old_cache_deleted";

    public static final int MAX_WALLS = 3;

    /**
     * Retention keys are this prefix plus the name() of a Config or RetentionAction, so each one
     * gets its own entry.
     */
    public static final String RETENTION_CONFIG_STRING = "drug.vokrug.retention.config.";
    public static final String RETENTION_TIME_LONG = "drug.vokrug.retention.time.";

    /**
     * Initialized before the constructor assigns preferences; this works only because
     * PreferenceProperty reads preferences lazily in get and set.
     */
    public final PreferenceProperty preferredPaymentService = new PreferenceProperty("preferred_payment_service");

    /**
     * Inner, non-static class, so get and set use the enclosing component's main file; get returns
     * null when nothing has been stored.
     */
    public class PreferenceProperty {
        final String key;

        private PreferenceProperty(String key) {
            this.key = key;
        }

        public String get(){
            return preferences.getString(key, null);
        }

        public void set(String value){
            preferences.edit().putString(key, value).apply();
        }
    }

    public static final String MODERATION_DENY = "MODERATION_DENY";

    private final SharedPreferences preferences;
    private final SharedPreferences searchDefaultPreferences;

    public PreferencesComponent(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        searchDefaultPreferences = context.getSharedPreferences("searchDefaultsPrefs", Context.MODE_PRIVATE);
    }

    public static PreferencesComponent get() {
        return Components.getPreferencesComponent();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getRetentionConfig(Config config) {
        // Returns the snapshot saved by updateRetentionConfig, or the config's current string when
        // no snapshot has been saved yet.
        return preferences.getString(RETENTION_CONFIG_STRING + config.name(), config.getString());
    }

    public void updateRetentionConfig(Config config) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(RETENTION_CONFIG_STRING + config.name(), config.getString());
        editor.commit();
    }

    public long getRetentionLastTimeEvent(RetentionAction action) {
        // -1 means the action has never been recorded.
        return preferences.getLong(RETENTION_TIME_LONG + action.name(), -1);

    }

    /**
     * Remembers that the registration screen has been opened on this device.
     */
    public void registrationLaunched() {
        preferences.edit().putBoolean(REGISTRATION_LAUNCHED, true).apply();
    }

    public void updateRetentionEvent(RetentionAction action, long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(RETENTION_TIME_LONG + action.name(), time);
        editor.commit();
    }

    public int getPrevExperimentId() {
        return preferences.getInt(EXPERIMENT_INVITES_ON_LOGIN, 0);
    }

    public void setExperimentId(int value){
        preferences.edit().putInt(EXPERIMENT_INVITES_ON_LOGIN, value).commit();
    }

    public int getExperimentDiff() {
        return preferences.getInt(EXPERIMENT_INVITES_DIFF, 0);
    }

    public void setExperimentDiff(int value){
        preferences.edit().putInt(EXPERIMENT_INVITES_DIFF, value).commit();
    }

    public int addModerationDeny() {
        // Reads, increments and writes the count and returns the new value: the first call stores
        // and returns 1.
        int deny = preferences.getInt(MODERATION_DENY, 0) + 1;
        preferences.edit().putInt(MODERATION_DENY, deny).commit();
        return deny;
    }

    public boolean isModerationEnabled() {
        // Defaults to true when the key has never been written.
        return preferences.getBoolean(MODERATION_ENABLED, true);
    }

    public String getPaymentPhone() {
        // A phone saved by setPaymentPhone wins. Otherwise, with no current user the result is "".
        // With a current user it is "+" plus the user's cell, or the phone from the last
        // phone-based auth, or "+7" when neither exists; a cell of 123 gives "+123".
        UserInfo user = Components.getCurrentUser();
        String phone = "";
        if (user != null) {
            String value = user.getCell();
            AuthCredentials authCredentials = Components.getAuthStorage().getLastAuth();
            if (value == null && authCredentials instanceof PhoneAuthCredentials) {
                value = ((PhoneAuthCredentials) authCredentials).phone;
            }
            phone = value == null ? "+7" : "+" + value;
        }
        return preferences.getString(PAYMENT_PHONE_PREF_NAME, phone);
    }

    public void setPaymentPhone(String phone) {
        preferences.edit().putString(PAYMENT_PHONE_PREF_NAME, phone).commit();
    }

    public boolean isUserDeleted() {
        // Read-and-clear: after setUserDeleted, the first call returns true and removes the flag,
        // so later calls return false.
        boolean result = preferences.getBoolean(PREF_USER_DELETED, false);
        if (result) preferences.edit().remove(PREF_USER_DELETED).apply();
        return result;
    }

    /**
     * Remembers that the user has rated the app, so the rating question is not asked again.
     */
    public void setForceRated() {
        preferences.edit().putBoolean(FORCE_RATED, true).apply();
    }

    public void setUserDeleted() {
        preferences.edit().putBoolean(PREF_USER_DELETED, true).apply();
    }

    public boolean isSearchTypeChoosen() {
        // True once setSearchStrategy has stored any value, even 0, which getSearchStrategy also
        // returns by default.
        return preferences.contains(SEARCH_TYPE);
    }

    public void setSearchStrategy(int strategy) {
        preferences.edit().putInt(SEARCH_TYPE, strategy).commit();
    }

    public int getSearchStrategy() {
        return preferences.getInt(SEARCH_TYPE, 0);
    }

    public void userRegionChanged() {
        UserInfo user = Components.getCurrentUser();
        // Copies the current user's region id into the search defaults file; with no current user
        // nothing changes.
        if (user != null) {
            searchDefaultPreferences.edit().putString("searchParamRegion", user.getRegionId()).apply();
        }
    }

    //========= BEGIN COUNTERS =========
    private String createCompositeTag(String tagName) {
        // The prefix keeps counter keys apart from the fixed keys in the same file: tag "x" is
        // stored as "increaseCounter:x".
        return "increaseCounter:" + tagName;
    }

    public int increaseCounter(String tag) {
        String name = createCompositeTag(tag);
        // Returns the count before the increment: the first call for a tag returns 0 and stores 1.
        int current = getCounter(tag);
        preferences.edit().putInt(name, current + 1).commit();
        return current;
    }

    public int getCounter(String tag) {
        String name = createCompositeTag(tag);
        return preferences.getInt(name, 0);
    }
    //========= END COUNTERS =========

    public static final String SEARCH_TYPE = "searchType";
}
