/*
 * Describes how one kind of notification is built and shown: an implementation classifies incoming
 * NotificationData, supplies icon, id, sound, vibration, priority, actions and extras, and exposes
 * a SettingsData. SettingsData is a fluent holder of preference keys and display strings; its
 * is...Available methods read the app's default SharedPreferences, so each answer reflects the
 * stored user choice at call time, falling back to a key's default or to false when no key was
 * set.
 */
package drug.vokrug.system.component.notification.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.preference.PreferenceManager;
import android.text.TextUtils;

import drug.vokrug.system.component.notification.notifications.impl.NotificationActionData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface INotificationSetUpStrategy {

    /**
     * Валидация статуса нотификации по переданным в нее данным.
     */
    NotificationDataType validate(NotificationData data);

    int getSmallIcon();

    long getUniqueId(NotificationData data);

    String getGroupName();

    boolean autoCancel();

    /**
     * headsUp, getSoundUri and vibration take the data, so they can vary per message; led and
     * autoCancel cannot.
     */
    boolean headsUp(NotificationData data);

    @Nullable
    Uri getSoundUri(NotificationData data);

    boolean vibration(NotificationData data);

    boolean led();

    int getPriority();

    boolean needSaveInStorage();

    Bundle getBundle(NotificationData data);

    Bitmap getAvatar(NotificationData data);

    List<NotificationActionData> getActions();

    int getPendingIntentAction(NotificationData data);

    SettingsData getSettingsData();

    boolean invisibleNotification();

    /**
     * Pairs with invisibleNotification, so implementations keep this flag as mutable state between
     * calls.
     */
    void setInvisibleNotification(boolean invisibleNotification);

    String getOnNotificationClickStatValue();

    void setNotificationId(NotificationData data);

    class SettingsData {

        private String channelSettingsLocalizationKey;
        private GroupType settingGroupType;

        private String privateSummaryOn;
        /**
         * Counterpart of privateSummaryOn; its accessors keep the get prefix:
         * getGetPrivateSummaryOff and setGetPrivateSummaryOff.
         */
        private String getPrivateSummaryOff;

        /**
         * Immutable pair of a preferences key and the value used when that key is absent from
         * storage; the constructor is package-private, so instances are made inside this package,
         * here by the SettingsData setters.
         */
        public static class PreferenceKey {
            final String key;
            final boolean defaultValue;

            PreferenceKey(String key, boolean defaultValue) {
                this.key = key;
                this.defaultValue = defaultValue;
            }

            public String getKey() {
                return key;
            }

            public boolean getDefaultValue() {
                return defaultValue;
            }
        }

        /**
         * Each constant carries a preference category key; UNDEFINED holds the literal text
         * "null", not a null reference, so getValue never returns null.
         */
        public enum GroupType {
            MESSAGES("preference_push_details_category_messages"),
            FRIENDS("preference_push_details_category_friends"),
            EVENTS("preference_push_details_category_events"),
            UNDEFINED("null");
            private String value;

            GroupType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Starts empty and only grows through addPushSettingCode; duplicates are kept.
         */
        private List<Integer> pushSettingsCodes;

        /**
         * Each key stays null until its setter runs, and a null key makes the matching
         * is...Available check return false (true for private mode).
         */
        @Nullable
        private PreferenceKey onlineSettingKey;
        @Nullable
        private PreferenceKey pushSettingKey;
        @Nullable
        private PreferenceKey soundSettingKey;
        @Nullable
        private PreferenceKey vibrationSettingKey;
        @Nullable
        private PreferenceKey headsUpSettingKey;
        @Nullable
        private PreferenceKey privateSettingKey;

        /**
         * Every instance starts with the default channel key, GroupType.UNDEFINED, empty summaries
         * and an empty code list, so only the six preference keys can be null.
         */
        public SettingsData() {
            this.channelSettingsLocalizationKey = "preference_notification_heap";
            this.settingGroupType = GroupType.UNDEFINED;
            this.privateSummaryOn = "";
            this.getPrivateSummaryOff = "";
            this.pushSettingsCodes = new ArrayList<>();
        }

        /**
         * Setters return this so calls chain, e.g. new
         * SettingsData().setSettingGroupType(GroupType.MESSAGES).setPushSettingKey(...).
         */
        public SettingsData setChannelSettingsLocalizationKey(String value) {
            this.channelSettingsLocalizationKey = value;
            return this;
        }

        public String getChannelSettingsLocalizationKey() {
            return channelSettingsLocalizationKey;
        }

        public SettingsData setSettingGroupType(GroupType value) {
            this.settingGroupType = value;
            return this;
        }

        public GroupType getSettingGroupType() {
            return settingGroupType;
        }

        @Nullable
        public PreferenceKey getOnlineSettingKey() {
            return onlineSettingKey;
        }

        /**
         * Each call replaces the previous key with a new PreferenceKey rather than changing it.
         */
        public SettingsData setOnlineSettingKey(String key, boolean defValue) {
            this.onlineSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        @Nullable
        public PreferenceKey getPushSettingKey() {
            return pushSettingKey;
        }

        public SettingsData setPushSettingKey(String key, boolean defValue) {
            this.pushSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        @Nullable
        public PreferenceKey getSoundSettingKey() {
            return soundSettingKey;
        }

        public SettingsData setSoundSettingKey(String key, boolean defValue) {
            this.soundSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        @Nullable
        public PreferenceKey getVibrationSettingKey() {
            return vibrationSettingKey;
        }

        public SettingsData setVibrationSettingKey(String key, boolean defValue) {
            this.vibrationSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        @Nullable
        public PreferenceKey getHeadsUpSettingKey() {
            return headsUpSettingKey;
        }

        public SettingsData setHeadsUpSettingKey(String key, boolean defValue) {
            this.headsUpSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        @Nullable
        public PreferenceKey getPrivateSettingKey() {
            return privateSettingKey;
        }

        public SettingsData setPrivateSettingKey(String key, boolean defValue) {
            this.privateSettingKey = new PreferenceKey(key, defValue);
            return this;
        }

        public String getPrivateSummaryOn() {
            return privateSummaryOn;
        }

        public SettingsData setPrivateSummaryOn(String value) {
            this.privateSummaryOn = value;
            return this;
        }

        public String getGetPrivateSummaryOff() {
            return getPrivateSummaryOff;
        }

        public SettingsData setGetPrivateSummaryOff(String value) {
            this.getPrivateSummaryOff = value;
            return this;
        }

        /**
         * Returns the internal list itself, so changes a caller makes show up in this object.
         */
        public List<Integer> getPushSettingsCodes() {
            return pushSettingsCodes;
        }

        public SettingsData addPushSettingCode(Integer value) {
            this.pushSettingsCodes.add(value);
            return this;
        }

        public boolean isOnlineAvailable(Context context) {
            return getPreferenceValue(context, getOnlineSettingKey());
        }

        public boolean isPushAvailable(Context context) {
            return getPreferenceValue(context, getPushSettingKey());
        }

        public boolean isSoundAvailable(Context context) {
            return getPreferenceValue(context, getSoundSettingKey());
        }

        public boolean isVibrationAvailable(Context context) {
            return getPreferenceValue(context, getVibrationSettingKey());
        }

        public boolean isHeadsUpAvailable(Context context) {
            return getPreferenceValue(context, getHeadsUpSettingKey());
        }

        /**
         * Inverts the stored flag: a stored true yields false; with no private key set,
         * getPreferenceValue gives false and this returns true.
         */
        public boolean isPrivateModeAvailable(Context context) {
            return !getPreferenceValue(context, getPrivateSettingKey());
        }

        /**
         * Shared by all is...Available methods; returns false for a missing key object, and for an
         * empty key string without reading its value.
         */
        private boolean getPreferenceValue(Context context, @Nullable PreferenceKey key){
            if(key == null){
                return false;
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Example: key ("push", true) with nothing stored gives true; the same key with false
            // stored gives false; key "" gives false whatever is stored.
            return !TextUtils.isEmpty(key.key) && prefs.getBoolean(key.key, key.defaultValue);
        }
    }
}
