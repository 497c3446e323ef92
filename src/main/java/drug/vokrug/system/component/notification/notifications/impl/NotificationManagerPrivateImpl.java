/*
 * Keeps a persisted list of notification records in step with the Android notification tray and
 * the launcher shortcut badge. Each change (add, remove, reset, clear push) takes the ordered
 * "current" view before and after changing dataList. It then cancels ids that dropped out,
 * rebuilds and posts what remains plus a summary app notification, and writes the list as JSON to
 * the default shared preferences. The ordered view groups records by type, sorts each group by
 * time, lets the last record of each group join the groups, and orders the joined lists by the
 * time of their last entry. Posting runs on the UI thread, and the enable flags, the listener list
 * and needSaveData decide which of these steps take effect.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import androidx.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.notification.notifications.impl.helpers.NotificationChannelsHelper;
import drug.vokrug.utils.INotificationListener;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds all notification state for NotificationsManagerComponent, which creates exactly one
 * instance and forwards every call to it.
 */
class NotificationManagerPrivateImpl {
    private final static String TAG = "PUSH";

    private final Context context;
    /**
     * Raw records in insertion order, with new records inserted at index 0;
     * getCurrentNotifications derives the display order from it and saveDataList persists it.
     */
    private List<NotificationData> dataList;
    private final SharedPreferences preferences;
    private final NotificationManager notificationManager;
    /**
     * Only the summary app notification triggers afterNotifyShown on these listeners, and the
     * summary is posted only while this list is non-empty.
     */
    private final List<INotificationListener> listeners = new ArrayList<>();

    /**
     * While false, saveDataList writes nothing; addListener clears it and removeListener sets it
     * again.
     */
    private boolean needSaveData = true;
    /**
     * When false, addNotification drops every record; removals, resets and redraws still run.
     */
    private boolean enable = true;
    /**
     * When true, individual notifications are never posted and image updates are ignored. Every
     * added record also takes the stored-list path, so it still counts toward the summary and the
     * badge.
     */
    private boolean enableOnlyAppNotification = false;

    /**
     * Channels are created before anything can be posted, and the list must be loaded here because
     * every other method reads dataList.
     */
    NotificationManagerPrivateImpl(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelsHelper.createNotificationChannels(context, notificationManager);

        loadDataList();
    }

    void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     * Cancels every tray notification, empties the list, removes the badge and then saves the
     * empty list (if needSaveData allows), so nothing comes back on the next load.
     */
    void destroy() {
        Log.v(TAG, "Destroy NotificationsManagerComponent");
        notificationManager.cancelAll();
        dataList.clear();
        new ShortcutComponent(context).removeShortcutNotification();
        saveDataList();
    }

    /**
     * Null or UNDEFINED records are dropped before the enable check. Stored records are merged
     * into the list and the whole set is redrawn, with sound allowed for the last one. Other
     * records are posted directly with sound, only bump the badge, and are never stored or
     * cancelled by later diffs.
     */
    void addNotification(NotificationData data) {
        if (!validateNotificationData(data)) {
            return;
        }
        if (!enable) {
            return;
        }
        if (data.needSaveInStorage() || enableOnlyAppNotification) {
            // The snapshot must be taken before the list changes so that
            // clearUnneededNotifications can find ids that are no longer shown.
            List<NotificationData> oldDataList = getCurrentNotifications(dataList);
            // False only when an equal record already exists and refuses the merge; then nothing
            // is redrawn or saved.
            if (!tryAddNotificationToList(data)) {
                return;
            }
            List<NotificationData> newDataList = getCurrentNotifications(dataList);
            clearUpdateAndSaveNotifications(oldDataList, newDataList, true, data.getNotificationDataType());
        } else {
            Components.getShortcutComponent().increaseShortcutNotification();
            showNotification(data, true);
        }
    }

    /**
     * Redraws stored records of the given type (UNDEFINED means all) without sound; nothing is
     * cancelled or saved.
     */
    void updateNotifications(NotificationDataType type) {
        Log.v(TAG, "updateNotifications()");
        List<NotificationData> currentDataList = getCurrentNotifications(dataList);
        updateNotifications(currentDataList, false, type);
    }

    /**
     * Attaches a loaded avatar only if the record with this id still has a user whose photoId
     * equals photoIdToCompare, or has no user while photoIdToCompare is null. Only the first
     * record with that id is checked, and a mismatch leaves it untouched. The redraw is silent.
     */
    void updateNotificationWithLargeIcon(Bitmap largeIcon, int notificationId, @Nullable Long photoIdToCompare) {
        if (enableOnlyAppNotification) {
            return;
        }
        List<NotificationData> currentDataList = getCurrentNotifications(dataList);
        for (NotificationData data : currentDataList) {
            if (data.getNotificationId() == notificationId) {
                BaseUserData user = data.getUser();
                if ((user != null && user.photoId == photoIdToCompare) || (user == null && photoIdToCompare == null)) {
                    data.setLargeIcon(largeIcon);
                    showNotification(data, false);
                }
                break;
            }
        }
    }

    /**
     * Attaches a loaded big image only if the record with this id still references an image whose
     * id equals imageId. This keeps an image from being applied after the record has changed. Only
     * the first matching id is checked.
     */
    void updateNotificationWithBigImage(Bitmap bigImage, int notificationId, long imageId) {
        if (enableOnlyAppNotification) {
            return;
        }
        List<NotificationData> currentDataList = getCurrentNotifications(dataList);
        for (NotificationData data : currentDataList) {
            if (data.getNotificationId() == notificationId) {
                ImageReference imageReference = data.getBigImageResRef();
                if (imageReference != null && imageReference.getId() == imageId) {
                    data.setBigImage(bigImage);
                    showNotification(data, false);
                }
                break;
            }
        }
    }

    void resetNotificationsForType(NotificationDataType type, List<NotificationData> newDataList) {
        List<NotificationData> oldDataList = getCurrentNotifications(dataList);
        // findAndRemoveNotifications is the left operand, so the old records of the type are
        // always removed. Example: the type had no records and newDataList is empty, so nothing
        // changes and nothing is redrawn or saved.
        if (findAndRemoveNotifications(type) || newDataList.size() != 0) {
            dataList.addAll(newDataList);
            List<NotificationData> updatedDataList = getCurrentNotifications(dataList);

            // Sound is off here, so a reset never plays sound.
            clearUpdateAndSaveNotifications(oldDataList, updatedDataList, type);
        }
    }

    /**
     * Drops every record flagged as coming from push and redraws all types; when no record is
     * flagged, nothing is redrawn or saved.
     */
    void clearPushNotifications() {
        List<NotificationData> oldDataList = getCurrentNotifications(dataList);

        List<NotificationData> listForRemove = new ArrayList<>();
        for (NotificationData data : dataList) {
            if (data.isFromPush()) {
                listForRemove.add(data);
            }
        }
        if (listForRemove.size() > 0) {
            dataList.removeAll(listForRemove);
            List<NotificationData> newDataList = getCurrentNotifications(dataList);
            clearUpdateAndSaveNotifications(oldDataList, newDataList, NotificationDataType.UNDEFINED);
        }
    }

    void addListener(INotificationListener listener) {
        Log.v(TAG, "addListener");
        listeners.add(listener);
        // While any listener has been added, list changes stay in memory and are not written to
        // preferences.
        setNeedSaveData(false);
    }

    void removeListener(INotificationListener listener) {
        Log.v(TAG, "removeListener");
        listeners.remove(listener);
        // Saving is turned back on before destroy, so the emptied list is persisted and every
        // notification, stored record and badge is cleared.
        setNeedSaveData(true);
        destroy();
    }

    void removeNotifications(NotificationDataType type) {
        List<NotificationData> oldDataList = getCurrentNotifications(dataList);
        if (findAndRemoveNotifications(type)) {
            List<NotificationData> newDataList = getCurrentNotifications(dataList);
            clearUpdateAndSaveNotifications(oldDataList, newDataList, type);
        }
    }

    void removeNotification(NotificationDataType type, long uniqueId) {
        // An id of 0 is ignored and removes nothing.
        if (uniqueId == 0) {
            return;
        }
        // Builds a probe record with only the type and unique id set; findAndRemoveNotification
        // finds the stored record through NotificationData.equals against this probe.
        NotificationData data = new NotificationData(context);
        data.setNotificationDataType(type);
        data.setNotificationIdForUnique(uniqueId);
        removeNotification(data);
    }

    /**
     * Builds the Notification objects on the calling thread and posts them in one batch on the UI
     * thread. Records with an invisible set-up strategy, or of a type other than the filter, are
     * skipped.
     */
    private void updateNotifications(List<NotificationData> currentNotifications, boolean shouldNotify, NotificationDataType type) {
        final List<NotificationInfo> notifications = new ArrayList<>();
        int lastIndex = currentNotifications.size() - 1;
        for (int i = 0; i < currentNotifications.size(); ++i) {
            NotificationData notificationData = currentNotifications.get(i);
            boolean needShow = !notificationData.getSetUpStrategy().invisibleNotification()
                    && (type == NotificationDataType.UNDEFINED
                    || type == notificationData.getNotificationDataType());
            if (enableOnlyAppNotification) {
                needShow = false;
            }
            if (needShow) {
                // Sound is allowed only for the last record of the ordered view. Example: 3
                // records with shouldNotify true means only index 2 may sound, and if index 2 is
                // filtered out by type, nothing sounds.
                boolean shouldSound = shouldNotify && i == lastIndex;
                Notification notification = notificationData.createNotification(shouldSound);
                if (notification != null) {
                    notifications.add(new NotificationInfo(notificationData.getNotificationId(), notification, false));
                }
            }
        }
        // A new summary record joins the whole current list, not only the filtered type. Its
        // counter drives the badge: a counter of 5 shows 5, and 0 removes the badge, even in
        // only-app mode.
        NotificationData appNotificationData = prepareAppNotification(currentNotifications);
        int notificationDataCount = appNotificationData.getCounter();
        ShortcutComponent shortcutComp = Components.getShortcutComponent();
        if (notificationDataCount > 0) {
            shortcutComp.showShortcutNotification(notificationDataCount);
        } else {
            shortcutComp.removeShortcutNotification();
        }
        // Flagged as the app notification so that showNotification calls the listeners for it.
        if (isNeedShowAppNotification(appNotificationData)) {
            Notification notification = appNotificationData.createNotification(false);
            if (notification != null) {
                notifications.add(new NotificationInfo(appNotificationData.getNotificationId(), notification, true));
            }
        }

        // The list is not touched after this point, so the UI thread reads the finished batch.
        ThreadingUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "Show notifications = " + notifications.size());
                for (NotificationInfo t : notifications) {
                    showNotification(t.notificationId, t.notification, t.isAppNotification);
                }
            }
        });
    }

    /**
     * Builds on the calling thread and posts on the UI thread; a null notification posts nothing.
     * Listeners are called only when the record's type is APP_NOTIFICATION.
     */
    private void showNotification(final NotificationData notificationData, boolean shouldNotify) {
        final Notification notification = notificationData.createNotification(shouldNotify);
        if (notification != null) {
            ThreadingUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    showNotification(notificationData.getNotificationId(), notification, notificationData.getNotificationDataType() == NotificationDataType.APP_NOTIFICATION);
                }
            });
        }
    }

    private void showNotification(int id, Notification notification, boolean isAppNotification) {
        // Each posting has its own catch, so a failure is logged to CrashCollector and the batch
        // loop goes on with the next notification. A listener that throws stops the remaining
        // listeners for this notification only.
        try {
            notificationManager.notify(id, notification);
            if (isAppNotification) {
                for (INotificationListener listener : listeners) {
                    listener.afterNotifyShown(notification, id);
                }
            }
        } catch (Throwable e) {
            CrashCollector.logException(e);
        }
    }

    /**
     * A new summary is built on every call, and join receives the current records as its only
     * group.
     */
    private NotificationData prepareAppNotification(List<NotificationData> currentNotifications) {
        NotificationData appNotification = NotificationDataFactory.constructAppNotification(context);
        List<List<NotificationData>> singleList = new ArrayList<>();
        singleList.add(currentNotifications);
        appNotification.join(singleList);
        return appNotification;
    }

    private void clearUnneededNotifications(final List<NotificationData> oldDataList, final List<NotificationData> newDataList) {
        // The old snapshot is a list newly built by getCurrentNotifications, so removing from it
        // leaves dataList as it was. What remains are records that are no longer shown, and only
        // their ids are cancelled.
        oldDataList.removeAll(newDataList);

        ThreadingUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (NotificationData data : oldDataList) {
                    notificationManager.cancel(data.getNotificationId());
                }
            }
        });
    }

    private void clearUpdateAndSaveNotifications(List<NotificationData> oldDataList, List<NotificationData> newDataList, NotificationDataType type) {
        clearUpdateAndSaveNotifications(oldDataList, newDataList, false, type);
    }

    /**
     * Order: cancel the dropped ids, redraw and update the badge, then persist the list.
     */
    private void clearUpdateAndSaveNotifications(List<NotificationData> oldDataList, List<NotificationData> newDataList, boolean shouldNotify, NotificationDataType type) {
        clearUnneededNotifications(oldDataList, newDataList);
        updateNotifications(newDataList, shouldNotify, type);
        saveDataList();
    }

    /**
     * Collects the matches first and removes them with one removeAll. Returns whether any record
     * had the type.
     */
    private boolean findAndRemoveNotifications(NotificationDataType type) {
        List<NotificationData> listForRemove = new ArrayList<>();
        for (NotificationData data : dataList) {
            if (data.getNotificationDataType() == type) {
                listForRemove.add(data);
            }
        }
        if (listForRemove.size() > 0) {
            dataList.removeAll(listForRemove);
            return true;
        } else {
            return false;
        }
    }

    private void removeNotification(NotificationData data) {
        List<NotificationData> oldDataList = getCurrentNotifications(dataList);
        if (findAndRemoveNotification(data)) {
            List<NotificationData> newDataList = getCurrentNotifications(dataList);
            clearUpdateAndSaveNotifications(oldDataList, newDataList, data.getNotificationDataType());
        }
    }

    /**
     * Removes only the first record equal to the probe; a second equal record would stay.
     */
    private boolean findAndRemoveNotification(NotificationData data) {
        for (int i = 0; i < dataList.size(); ++i) {
            NotificationData dataOriginal = dataList.get(i);
            if (dataOriginal.equals(data)) {
                dataList.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Adds to the list unless an equal notification exists, in which case merges into it
     */
    private boolean tryAddNotificationToList(NotificationData addData) {
        // The merge result decides whether the caller redraws. A record with no equal entry is
        // inserted at the front.
        for (NotificationData data : dataList) {
            if (data.equals(addData)) {
                return data.tryMerge(addData);
            }
        }
        dataList.add(0, addData);
        return true;
    }

    /**
     * Groups records by type, keeping list order within each group, then sorts each group with
     * compareTime. The last element of each sorted group is the one generateSortedNotifications
     * uses to represent it.
     */
    static private HashMap<NotificationDataType, List<NotificationData>> splitAndSortDataList(List<NotificationData> dataList) {
        HashMap<NotificationDataType, List<NotificationData>> resultDataList = new HashMap<>();
        for (NotificationData data : dataList) {
            if (!resultDataList.containsKey(data.getNotificationDataType())) {
                resultDataList.put(data.getNotificationDataType(), new ArrayList<NotificationData>());
            }
            resultDataList.get(data.getNotificationDataType()).add(data);
        }
        for (List<NotificationData> list : resultDataList.values()) {
            Collections.sort(list, new Comparator<NotificationData>() {
                @Override
                public int compare(NotificationData lhs, NotificationData rhs) {
                    return lhs.compareTime(rhs.getTime());
                }
            });
        }
        return resultDataList;
    }

    /**
     * For each non-empty type group, the group's last record joins all groups to produce that
     * type's displayed list. The joined lists are then sorted by the time of their last element
     * and flattened. Because of this final sort, HashMap key order matters only for ties.
     */
    static private List<NotificationData> generateSortedNotifications(HashMap<NotificationDataType, List<NotificationData>> dataList) {
        List<List<NotificationData>> resultList = new ArrayList<>();
        for (NotificationDataType notificationDataType : dataList.keySet()) {
            List<NotificationData> list = dataList.get(notificationDataType);
            if (list.size() > 0) {
                NotificationData dataOriginal = list.get(list.size() - 1);
                // join receives the values of every group, not only the current type's group.
                List join = dataOriginal.join(dataList.values());
                resultList.add(join);
            }
        }
        Collections.sort(resultList, new Comparator<List<NotificationData>>() {
            @Override
            public int compare(List<NotificationData> lhs, List<NotificationData> rhs) {
                // Assumes every joined list is non-empty, since its last element is read.
                return lhs.get(lhs.size() - 1).compareTime(rhs.get(rhs.size() - 1).getTime());
            }
        });
        return listsToList(resultList);
    }

    /**
     * Returns a newly built list each call and never reorders dataList itself.
     */
    static private List<NotificationData> getCurrentNotifications(List<NotificationData> dataList) {
        return generateSortedNotifications(splitAndSortDataList(dataList));
    }

    static private List<NotificationData> listsToList(List<List<NotificationData>> lists) {
        List<NotificationData> list = new ArrayList<>();
        for (List<NotificationData> listCurrent : lists) {
            list.addAll(listCurrent);
        }
        return list;
    }

    /**
     * Reads the JSON under the notifications_data key. A null result becomes an empty list, and
     * each record gets the context back after deserialization. On any failure the error is logged,
     * the list starts empty and the stored key is deleted so the same data is not read again.
     */
    private void loadDataList() {
        try {
            Type type = new TypeToken<CopyOnWriteArrayList<NotificationData>>() {
            }.getType();
            String json = preferences.getString(context.getString(R.string.notifications_data), "");

            Gson gson = new Gson();
            dataList = gson.fromJson(json, type);
            if (dataList == null) {
                dataList = new CopyOnWriteArrayList<>();
            }
            for (NotificationData bean : dataList) {
                bean.setContext(context);
            }
        } catch (Throwable th) {
            CrashCollector.logException(th);
            dataList = new CopyOnWriteArrayList<>();
            preferences.edit().remove(context.getString(R.string.notifications_data)).apply();
        }
    }

    /**
     * Does nothing while needSaveData is false. Otherwise it writes the whole list under the same
     * key with apply, which commits in the background. A serialization failure is logged, and the
     * previously stored value stays.
     */
    private void saveDataList() {
        if (!needSaveData) {
            return;
        }
        List<NotificationData> safeDataList = Collections.unmodifiableList(dataList);
        Gson gson = new Gson();
        try {
            String json = gson.toJson(safeDataList);
            preferences.edit().putString(context.getString(R.string.notifications_data), json).apply();
        } catch (Throwable th) {
            CrashCollector.logException(th);
        }
    }

    /**
     * Shared by both classes: null records and UNDEFINED types are rejected.
     */
    static boolean validateNotificationData(NotificationData data) {
        return data != null && data.getNotificationDataType() != NotificationDataType.UNDEFINED;
    }

    /**
     * The summary is shown only when its type is set and at least one listener is registered.
     */
    private boolean isNeedShowAppNotification(NotificationData data) {
        return data.getNotificationDataType() != NotificationDataType.UNDEFINED && listeners.size() > 0;
    }

    public void setNeedSaveData(boolean needSaveData) {
        this.needSaveData = needSaveData;
    }

    public void setEnableOnlyAppNotification(Boolean enableOnlyAppNotification) {
        this.enableOnlyAppNotification = enableOnlyAppNotification;
    }

    /**
     * Carries a built notification into the UI-thread batch; isAppNotification decides whether
     * listeners are called after posting.
     */
    private static class NotificationInfo {
        int notificationId;
        Notification notification;
        boolean isAppNotification;

        NotificationInfo(int notificationId, Notification notification, boolean isAppNotification) {
            this.notificationId = notificationId;
            this.notification = notification;
            this.isAppNotification = isAppNotification;
        }
    }
}
