/*
 * Public entry point for app notifications. Each add method turns its domain input into a
 * NotificationData through NotificationDataFactory and passes it to the single
 * NotificationManagerPrivateImpl, which owns the stored list, the tray and the badge. Update,
 * remove and reset calls are forwarded by type. Its destroy does nothing; removing a listener is
 * what clears stored notifications.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.messaging.MegaChatShortMessage;
import drug.vokrug.messaging.chat.domain.Chat;
import drug.vokrug.messaging.chat.domain.IMessage;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.utils.INotificationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApplicationScope
public class NotificationsManagerComponent implements IDestroyable {
    private final static String TAG = "PUSH";

    private final Context context;
    private final NotificationManagerPrivateImpl notificationManagerPrivate;
    private final NotificationDataFactory notificationDataFactory;

    /**
     * Creating the private manager creates the notification channels and loads the stored list
     * right away.
     */
    @Inject
    public NotificationsManagerComponent(Context context) {
        this.context = context;
        notificationManagerPrivate = new NotificationManagerPrivateImpl(context);
        notificationDataFactory = new NotificationDataFactory(context);
    }

    /**
     * False makes later add calls no-ops; existing notifications stay and can still be updated or
     * removed.
     */
    public void enableNotifications(Boolean value) {
        notificationManagerPrivate.setEnable(value);
    }

    /**
     * True stops individual notifications from being posted while records are still stored and
     * counted in the summary.
     */
    public void enableOnlyAppNotification(Boolean enabled) {
        notificationManagerPrivate.setEnableOnlyAppNotification(enabled);
    }

    /**
     * Nothing is cancelled or saved here.
     */
    @Override
    public void destroy() {
    }

    /**
     * The factory result is not checked here; a null or UNDEFINED record is dropped inside the
     * private addNotification.
     */
    public void addNotification(long dataType, Map<String, String> dataMap) {
        Log.v(TAG, "notify addNotification from bundle");
        NotificationData data = notificationDataFactory.constructNotificationData(dataType, dataMap);
        notificationManagerPrivate.addNotification(data);
    }

    public void addNotification(NotificationDataType type, IdWithTimeInfo dataInfo) {
        Log.v(TAG, "notify addNotification for type " + type);
        NotificationData data = notificationDataFactory.constructNotificationData(type, dataInfo.userId, dataInfo.serverTime);
        notificationManagerPrivate.addNotification(data);
    }

    /**
     * UNDEFINED redraws every type.
     */
    public void updateNotifications(NotificationDataType type) {
        Log.v(TAG, "notify updateNotifications for type " + type);
        notificationManagerPrivate.updateNotifications(type);
    }

    /**
     * The avatar is applied only if the record still matches photoIdToCompare; a null value
     * matches only records without a user.
     */
    public void updateNotificationWithLargeIcon(Bitmap largeIcon, int notificationId, @Nullable Long photoIdToCompare) {
        Log.v(TAG, "notify updateNotificationWithLargeIcon");
        notificationManagerPrivate.updateNotificationWithLargeIcon(largeIcon, notificationId, photoIdToCompare);
    }

    public void updateNotificationWithBigImage(Bitmap bigImage, int notificationId, long imageId) {
        Log.v(TAG, "notify updateNotificationWithBigImage");
        notificationManagerPrivate.updateNotificationWithBigImage(bigImage, notificationId, imageId);
    }

    /**
     * Builds one record per entry and drops invalid ones before the reset. If every entry is
     * invalid, the reset still removes all existing records of the type.
     */
    public void resetNotificationsForType(NotificationDataType type, List<IdWithTimeInfo> newDataList) {
        Log.v(TAG, "notify resetNotificationsForType " + type + " list len = " + newDataList.size());
        List<NotificationData> list = new ArrayList<>();
        for (IdWithTimeInfo dataInfo : newDataList) {
            NotificationData data = notificationDataFactory.constructNotificationData(type, dataInfo.userId, dataInfo.serverTime);
            if (NotificationManagerPrivateImpl.validateNotificationData(data)) {
                list.add(data);
            }
        }
        notificationManagerPrivate.resetNotificationsForType(type, list);
    }

    public void removeNotifications(NotificationDataType type) {
        Log.v(TAG, "notify removeNotifications for type " + type);
        notificationManagerPrivate.removeNotifications(type);
    }

    /**
     * A uniqueId of 0 is ignored by the private manager.
     */
    public void removeNotification(NotificationDataType type, long uniqueId) {
        Log.v(TAG, "notify removeNotification for type " + type + " uniqueId " + uniqueId);
        notificationManagerPrivate.removeNotification(type, uniqueId);
    }

    /**
     * Removes the CHAT notification for this chat id.
     */
    public void clearChat(long uniqueId) {
        Log.v(TAG, "notify clearChat uniqueId " + uniqueId);
        removeNotification(NotificationDataType.CHAT, uniqueId);
    }

    /**
     * counter is passed to the factory with the message.
     */
    public void setMegaChatMessage(MegaChatShortMessage message, int counter) {
        Log.v(TAG, "notify setMegaChatMessage");
        NotificationData data = notificationDataFactory.constructNotificationDataFromMegaChat(message, counter);
        notificationManagerPrivate.addNotification(data);
    }

    public void newContentPostEvent(ContentPostEvent event) {
        Log.v(TAG, "notify newContentPostEvent");
        NotificationData data = notificationDataFactory.constructNotificationDataFromContentPostEvent(event);
        notificationManagerPrivate.addNotification(data);
    }

    public void newContentPostComment(UserInfo userInfo, long contentId, String commentPreview) {
        Log.v(TAG, "notify newContentPostComment");
        NotificationData data = notificationDataFactory.constructNotificationDataFromNewsComment(userInfo, contentId, commentPreview);
        notificationManagerPrivate.addNotification(data);
    }

    public void newContentPostPhotoLike(UserInfo userInfo, long contentId, long time) {
        Log.v(TAG, "notify newContentPostPhotoLike");
        NotificationData data = notificationDataFactory.constructNotificationDataFromNewsPhotoLike(userInfo, contentId, time);
        notificationManagerPrivate.addNotification(data);
    }

    public void newPhotoEvent(Event event, Long time, boolean is15LD) {
        Log.v(TAG, "notify newPhotoEvent");
        NotificationData data = notificationDataFactory.constructNewPhotoEvent(event, time, is15LD);
        notificationManagerPrivate.addNotification(data);

    }

    public void newEvent(Event event) {
        Log.v(TAG, "notify newEvent");
        NotificationData data = notificationDataFactory.constructNotificationDataFromEvent(event);
        notificationManagerPrivate.addNotification(data);
    }

    public void newStream(UserInfo userInfo, long streamId) {
        Log.v(TAG, "notify newStream");
        NotificationData data = notificationDataFactory.constructNotificationDataFromStream(userInfo, streamId);
        notificationManagerPrivate.addNotification(data);
    }

    public void casinoInvite(UserInfo user, String message) {
        Log.v(TAG, "notify casinoInvite");
        NotificationData data = notificationDataFactory.casinoInvite(user, message);
        notificationManagerPrivate.addNotification(data);
    }

    /**
     * Built through the static factory; messageKey is put into the intent stat extra before the
     * record is added.
     */
    public void showRetention(String message, String messageKey) {
        NotificationData data = NotificationDataFactory.constructNotificationData(context, NotificationDataType.RETENTION, 0, message, 0, 0, null);
        data.setIntentStatExtra(messageKey);
        notificationManagerPrivate.addNotification(data);
    }

    public void clearPushNotifications() {
        notificationManagerPrivate.clearPushNotifications();
    }

    /**
     * Adding a listener also stops persistence and enables the summary notification.
     */
    public void addListener(INotificationListener listener) {
        notificationManagerPrivate.addListener(listener);
    }

    /**
     * Removing a listener also cancels all notifications, empties the stored list and removes the
     * badge.
     */
    public void removeListener(INotificationListener listener) {
        notificationManagerPrivate.removeListener(listener);
    }

    /**
     * All messages, the users map and ownerId go to the factory, which builds one record for the
     * chat.
     */
    public void setNewMessages(@NotNull Chat chat, @NotNull List<? extends IMessage> messages, Map<Long, UserInfo> users, String ownerId) {
        NotificationData data = notificationDataFactory.constructNotificationDataFromChat(chat, messages, users, ownerId);
        notificationManagerPrivate.addNotification(data);
    }

    /**
     * Pairs a user id with a server time; each pair becomes one record of the given type.
     */
    public static class IdWithTimeInfo {
        public final long userId;
        public final long serverTime;

        public IdWithTimeInfo(long userId, long serverTime) {
            this.userId = userId;
            this.serverTime = serverTime;
        }
    }
}
