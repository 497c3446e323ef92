/*
 * Turns a prepared NotificationData into an Android Notification. build uses the channel named
 * after the data type, then makes either a group summary (Android N or later, bundling enabled in
 * config, data marked as a group) or a single notification. Both paths take title, text and
 * expanded style from the data's join strategy and icon and group from its set-up strategy. Only
 * the single path adds large icon, time, count, actions and, when headsUp is true, ticker,
 * vibration, lights, sound and a raised priority.
 */
package drug.vokrug.system.component.notification.notifications.impl.helpers;

import android.app.Notification;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;
import android.text.SpannableString;

import drug.vokrug.R;
import drug.vokrug.system.component.notification.notifications.IJoinNotificationStrategy;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationActionData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationConfig;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;

import java.util.List;

public class BuildNotificationHelper {

    /**
     * Blink timing in milliseconds (1500 on, 700 off) and an opaque green ARGB colour, applied
     * only to heads-up notifications.
     */
    private static final int OFF_MS = 700;
    private static final int ON_MS = 1500;
    @ColorInt
    private static final int LED_COLOR = 0xFF00FF00;

    public static Notification build(NotificationData data, boolean headsUp){

        // The channel id is CHANNEL_ID plus the data type name, the same id
        // NotificationChannelsHelper registers on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(data.getContext(),
                NotificationChannelsHelper.CHANNEL_ID + data.getNotificationDataType().toString());

        if(isCanBundledNotifications() && data.isGroupNotification()){
            return buildGroupNotification(data, builder);
        } else {
            return buildNotification(data, builder, headsUp);
        }
    }

    /**
     * Summary notification for a bundled group: it sets no large icon, count, actions, sound or
     * priority.
     */
    private static Notification buildGroupNotification(NotificationData data, NotificationCompat.Builder builder) {
        IJoinNotificationStrategy joinStrategy = data.getJoinStrategy();
        INotificationSetUpStrategy setUpStrategy = data.getSetUpStrategy();

        setStyleContent(data, joinStrategy, builder);

        // GROUP_ALERT_CHILDREN keeps the summary silent so that only the child notifications
        // alert.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
        }

        return builder
                .setSmallIcon(setUpStrategy.getSmallIcon())
                .setContentTitle(joinStrategy.getTitle(data))
                .setGroup(setUpStrategy.getGroupName())
                .setGroupSummary(true)
                .setContentText(joinStrategy.getText(data))
                .setContentIntent(data.getPendingIntent())
                .setColor(data.getContext().getResources().getColor(R.color.text_green))
                .build();
    }

    private static Notification buildNotification(NotificationData data, NotificationCompat.Builder builder, boolean headsUp) {
        IJoinNotificationStrategy joinStrategy = data.getJoinStrategy();
        INotificationSetUpStrategy setUpStrategy = data.getSetUpStrategy();

        builder.setSmallIcon(setUpStrategy.getSmallIcon())
               .setContentTitle(joinStrategy.getTitle(data))
               .setContentText(joinStrategy.getText(data));

        // Style is applied after the plain title and text, which remain in use when no style is
        // set.
        setStyleContent(data, joinStrategy, builder);
        builder.setContentIntent(data.getPendingIntent());

        Bitmap bitmap = data.getLargeIcon();
        // Falls back to the strategy's avatar when the data carries no large icon.
        builder.setLargeIcon(bitmap == null ? setUpStrategy.getAvatar(data) : bitmap);

        if(isNAndAbove()) {
            builder.setColor(data.getContext().getResources().getColor(R.color.text_green));
        }

        // The group is set only above KITKAT_WATCH, that is from API 21.
        if(!isKitKatAndBelow()) {
            builder.setGroup(setUpStrategy.getGroupName());
        }

        builder.setWhen(data.getTime());
        builder.setPriority(setUpStrategy.getPriority());

        // A count is shown only above 1, so a single item carries no number.
        int count = data.getCounterOrGetStringCount();
        if(count > 1){
            builder.setNumber(count);
        }

        if(setUpStrategy.autoCancel()){
            builder.setAutoCancel(true);
        }

        // Builds that are not heads-up set onlyAlertOnce, so reposting the same notification does
        // not alert again.
        builder.setOnlyAlertOnce(!headsUp);

        List<NotificationActionData> actionDatas = setUpStrategy.getActions();
        for (NotificationActionData actionData : actionDatas){
            // The action builder may return null for an action, and those actions are skipped.
            NotificationCompat.Action action = NotificationActionData.Builder.build(actionData, data);
            if(action != null) {
                builder.addAction(action);
            }
        }

        // Runs after setPriority above, so its PRIORITY_HIGH replaces the strategy's priority.
        if(headsUp){
            setUpHeadsUpNotification(data, joinStrategy, builder);
        }

        return builder.build();
    }

    private static void setUpHeadsUpNotification(NotificationData data, IJoinNotificationStrategy joinStrategy, NotificationCompat.Builder builder) {
        INotificationSetUpStrategy setUpStrategy = data.getSetUpStrategy();

        builder.setTicker(joinStrategy.getTickerText(data));

        if(setUpStrategy.vibration(data)) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        if (setUpStrategy.led()) {
            builder.setLights(LED_COLOR, ON_MS, OFF_MS);
        }

        Uri sound = setUpStrategy.getSoundUri(data);
        if (sound != null) {
            builder.setSound(sound);
        }

        if (setUpStrategy.headsUp(data)){
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
    }

    /**
     * Content types other than these three leave the builder with no expanded style.
     */
    private static void setStyleContent(NotificationData data, IJoinNotificationStrategy joinStrategy, NotificationCompat.Builder builder) {
        IJoinNotificationStrategy.StyleType type = joinStrategy.getContentType(data);
        switch (type){
            case INBOX_STYLE_CONTENT:
                setInboxStyle(builder, data);
                break;
            case BIG_TEXT_STYLE_CONTENT:
                setBigTextStyle(builder, data);
                break;
            case BIG_PICTURE_STYLE_CONTENT:
                setBigPictureStyle(builder, data);
                break;
        }
    }

    private static void setInboxStyle(NotificationCompat.Builder builder, NotificationData data) {
        IJoinNotificationStrategy joinStrategy = data.getJoinStrategy();
        List<SpannableString> strings = joinStrategy.getStringsForInboxStyle(data);

        // Inbox style needs at least two lines; with one or none the notification keeps its plain
        // title and text.
        if(strings.size() <= 1) return;

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.setBigContentTitle(joinStrategy.getBigContentTitle(data));

        String summary = joinStrategy.getSummaryText(data);
        // The summary line is set only when the text is non-empty.
        if(summary.length() > 0){
            style.setSummaryText(summary);
        }

        for(int i = 0; i < strings.size(); i++){
            style.addLine(strings.get(i));
        }

        builder.setStyle(style);
    }

    private static void setBigTextStyle(NotificationCompat.Builder builder, NotificationData data) {
        IJoinNotificationStrategy joinStrategy = data.getJoinStrategy();
        SpannableString string = joinStrategy.getStringForBigTextStyle(data);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(joinStrategy.getBigContentTitle(data))
             .bigText(string);
        builder.setStyle(style);
    }

    private static void setBigPictureStyle(NotificationCompat.Builder builder, NotificationData data) {
        IJoinNotificationStrategy joinStrategy = data.getJoinStrategy();

        // Uses the data's big image first, then the avatar helper's image; with neither, no style
        // is set.
        Bitmap image = data.getBigImage();
        if (image == null) {
            image = NotificationAvatarAccessHelper.INSTANCE.getImage(data);
        }
        if (image == null) return;

        // This constructor already attaches the style to the builder, and setStyle below sets the
        // same link again.
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle(builder);
        style.bigPicture(image).setSummaryText(joinStrategy.getBigPictureSummaryText(data));
        builder.setStyle(style);
    }

    private static boolean isKitKatAndBelow() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
    }

    private static boolean isNAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Bundling needs Android N or later and the bundle flag from config, which is parsed on every
     * call.
     */
    private static boolean isCanBundledNotifications(){
        return isNAndAbove() && NotificationConfig.parseFromConfig().bundleEnabled;
    }

}
