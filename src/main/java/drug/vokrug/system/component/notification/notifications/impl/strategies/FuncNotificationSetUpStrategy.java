/*
 * Holds the per-type display settings of a notification and a set of replaceable hook functions,
 * configured through chained setters. Plain values such as group name, icon, priority and actions
 * are returned as stored. Per-notification queries call a hook inside try/catch and fall back to a
 * fixed value if it fails. The user settings object gates heads-up, vibration and sound, and the
 * default validation decides whether an item is dropped as UNDEFINED. invisibleNotification is
 * also changed through setInvisibleNotification by the join strategy on a group master, and by
 * default validation on non-push items.
 */
package drug.vokrug.system.component.notification.notifications.impl.strategies;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import drug.vokrug.R;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationActionData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;
import drug.vokrug.utils.SoundManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FuncNotificationSetUpStrategy implements INotificationSetUpStrategy {

    /**
     * Value returned by the initial pending-intent function; it differs from the 1 that
     * getPendingIntentAction returns when the function throws.
     */
    static final int UNDEFINE_INTENT_ACTIONS = -1;

    private String groupName = "groupName";
    private SettingsData settingsData = new SettingsData();
    private String onNotificationClickStatValue = "";
    private int smallIcon = R.drawable.ic_notification_online;
    private boolean led = false;
    private boolean autoCancel = false;
    private boolean needSaveInStorage = true;
    private boolean invisibleNotification = false;
    private int priority = 0;
    private List<NotificationActionData> actions = new ArrayList<>();

    private Function<NotificationData, Boolean> headsUpFunc = (data) -> false;
    /**
     * The default sound is SoundManager's message sound for the data's context; it is only
     * requested when getSoundUri finds sound enabled.
     */
    private Function<NotificationData, Uri> soundUriFunc = (data) -> SoundManager.getMessageSoundUri(data.getContext());
    /**
     * Default validation. On API 26 (O) and above the type passes unchanged. Below that, pushed
     * items become UNDEFINED when push is disabled in settings. Other items keep their type but
     * are marked invisible on the data's set-up strategy when online notifications are disabled.
     * settingsData is read when the lambda runs, so a later setSettingData takes effect here.
     */
    private Function<NotificationData, NotificationDataType> validateFunc = (data) -> {
        if (isAndroidOAndAbove()) {
            return data.getNotificationDataType();
        } else {
            if (data.isFromPush()) {
                if (settingsData.isPushAvailable(data.getContext())) {
                    return data.getNotificationDataType();
                } else {
                    return NotificationDataType.UNDEFINED;
                }
            } else {
                if (!settingsData.isOnlineAvailable(data.getContext())) {
                    data.getSetUpStrategy().setInvisibleNotification(true);
                }
                return data.getNotificationDataType();
            }
        }
    };
    private Function<NotificationData, Long> uniqueIdFunc = (data) -> 0L;
    private Function<NotificationData, Bundle> bundleFunc = NotificationData::getBundle;
    /**
     * The default sets the id from the type's getDefaultValue().
     */
    private Consumer<NotificationData> setNotificationIdFunc = (data) -> {
        data.setNotificationId(data.getNotificationDataType().getDefaultValue());
    };
    private Function<NotificationData, Bitmap> avatarFunc = (data) -> null;
    private Function<NotificationData, Integer> pendingIntentActionFunction;

    {
        // Instance initializers run in textual order with the field initializers during
        // construction, so this default is in place before any setter can replace it.
        pendingIntentActionFunction = data -> UNDEFINE_INTENT_ACTIONS;
    }

    FuncNotificationSetUpStrategy setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    FuncNotificationSetUpStrategy setSettingData(SettingsData settingsData) {
        this.settingsData = settingsData;
        return this;
    }

    FuncNotificationSetUpStrategy setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    FuncNotificationSetUpStrategy setLed(boolean led) {
        this.led = led;
        return this;
    }

    FuncNotificationSetUpStrategy setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    FuncNotificationSetUpStrategy setSoundUriFunc(Function<NotificationData, Uri> soundUriFunc) {
        this.soundUriFunc = soundUriFunc;
        return this;
    }

    FuncNotificationSetUpStrategy setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    FuncNotificationSetUpStrategy setNeedSaveInStorage(boolean needSaveInStorage) {
        this.needSaveInStorage = needSaveInStorage;
        return this;
    }

    FuncNotificationSetUpStrategy setOnNotificationClickStatValue(String onNotificationClickStatValue) {
        this.onNotificationClickStatValue = onNotificationClickStatValue;
        return this;
    }

    FuncNotificationSetUpStrategy setHeadsUpFunc(Function<NotificationData, Boolean> headsUpFunc) {
        this.headsUpFunc = headsUpFunc;
        return this;
    }

    FuncNotificationSetUpStrategy setValidateFunc(Function<NotificationData, NotificationDataType> validateFunc) {
        this.validateFunc = validateFunc;
        return this;
    }

    FuncNotificationSetUpStrategy setUniqueIdFunc(Function<NotificationData, Long> uniqueIdFunc) {
        this.uniqueIdFunc = uniqueIdFunc;
        return this;
    }

    FuncNotificationSetUpStrategy setSetNotificationIdFunc(Consumer<NotificationData> setNotificationIdFunc) {
        this.setNotificationIdFunc = setNotificationIdFunc;
        return this;
    }

    FuncNotificationSetUpStrategy setAvatarFunc(Function<NotificationData, Bitmap> avatarFunc) {
        this.avatarFunc = avatarFunc;
        return this;
    }

    /**
     * Stores the given list object itself, and getActions returns that same object, so later
     * changes the caller makes to the list show up here.
     */
    FuncNotificationSetUpStrategy setActions(List<NotificationActionData> actions) {
        this.actions = actions;
        return this;
    }

    FuncNotificationSetUpStrategy setPendingIntentActionFunction(Function<NotificationData, Integer> pendingIntentActionFunction) {
        this.pendingIntentActionFunction = pendingIntentActionFunction;
        return this;
    }

    FuncNotificationSetUpStrategy setBundleFunc(Function<NotificationData, Bundle> bundleFunc) {
        this.bundleFunc = bundleFunc;
        return this;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public SettingsData getSettingsData() {
        return settingsData;
    }

    @Override
    public int getSmallIcon() {
        return smallIcon;
    }

    /**
     * headsUpFunc runs only when the settings allow heads-up; if the settings check or the
     * function throws, the result is false.
     */
    @Override
    public boolean headsUp(NotificationData data) {
        boolean result = false;
        try {
            if (settingsData.isHeadsUpAvailable(data.getContext())) {
                result = headsUpFunc.apply(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean led() {
        return led;
    }

    @Override
    public boolean autoCancel() {
        return autoCancel;
    }

    /**
     * Unlike the other per-data checks, this has no try/catch, so an exception from the settings
     * check reaches the caller.
     */
    @Override
    public boolean vibration(NotificationData data) {
        return settingsData.isVibrationAvailable(data.getContext());
    }

    @Override
    @Nullable
    public Uri getSoundUri(NotificationData data) {
        if (settingsData.isSoundAvailable(data.getContext())) {
            try {
                return soundUriFunc.apply(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean needSaveInStorage() {
        return needSaveInStorage;
    }

    @Override
    public String getOnNotificationClickStatValue() {
        return onNotificationClickStatValue;
    }

    /**
     * Returns null both by default and when the avatar function throws.
     */
    @Override
    public Bitmap getAvatar(NotificationData data) {
        Bitmap result = null;
        try {
            result = avatarFunc.apply(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<NotificationActionData> getActions() {
        return actions;
    }

    /**
     * Any exception yields UNDEFINED, the same result as a pushed item with push disabled.
     */
    @Override
    public NotificationDataType validate(NotificationData data) {
        try {
            return validateFunc.apply(data);
        } catch (Exception e) {
            e.printStackTrace();
            return NotificationDataType.UNDEFINED;
        }
    }

    /**
     * Failures go to CrashCollector instead of being printed, and the id falls back to 0; a
     * function that returns null also ends here, because unboxing null throws.
     */
    @Override
    public long getUniqueId(NotificationData data) {
        try {
            return uniqueIdFunc.apply(data);
        } catch (Exception e) {
            CrashCollector.logException(e);
            return 0;
        }
    }

    /**
     * Logs any failure to CrashCollector and returns null.
     */
    @Override
    public Bundle getBundle(NotificationData data) {
        try {
            return bundleFunc.apply(data);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
        return null;
    }

    /**
     * Falls back to 1 when the function throws, which includes a null result failing to unbox.
     */
    @Override
    public int getPendingIntentAction(NotificationData notificationData) {
        try {
            return pendingIntentActionFunction.apply(notificationData);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
        return 1;
    }

    @Override
    public boolean invisibleNotification() {
        return invisibleNotification;
    }

    /**
     * Set on a group master by BaseJoinStrategy and on items by the default validation; nothing
     * here resets it except another call.
     */
    @Override
    public void setInvisibleNotification(boolean invisible) {
        this.invisibleNotification = invisible;
    }

    /**
     * Exceptions from the id function are printed and not rethrown.
     */
    @Override
    public void setNotificationId(NotificationData data) {
        try {
            setNotificationIdFunc.accept(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * API 26 (O) or higher; below it, validation also consults the push and online settings.
     */
    private boolean isAndroidOAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
