/*
 * Builds the broadcast PendingIntent to NotificationActionsReceiver that a notification fires when
 * tapped. Extras carry a stats name, the strategy's action, the user id, the unique id, a bundle
 * and, for pushes, the push type; each optional extra is added only when it has a value. Child
 * notification info, when present, takes precedence over the data's own user id, unique id and
 * bundle.
 */
package drug.vokrug.system.component.notification.notifications.impl.helpers;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.receivers.NotificationActionsReceiver;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;

public class NotificationPendingIntentHelper {

    /**
     * The value -1 means the strategy gave no action, and then the OPERATION extra is left out.
     */
    private static final int UNDEFINE_INTENT_ACTIONS = -1;
    private static final String NOTIFICATION = "notifi.";
    private static final String PUSH = "push.";
    private static final String ONLINE = "online.";
    private static final String HEAP = "heap.";

    public static PendingIntent buildPendingIntent(NotificationData data){
        Intent intent = new Intent(data.getContext(), NotificationActionsReceiver.class);

        INotificationSetUpStrategy setUpStrategy = data.getSetUpStrategy();
        int action = setUpStrategy.getPendingIntentAction(data);

        String stat = getStatNameExtra(data, action);

        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("STATS", stat);

        if(action != UNDEFINE_INTENT_ACTIONS) {
            intent.putExtra("OPERATION", action);
        }

        long userId = getUserId(data);
        // A user id of 0 means no user, so the extra is left out.
        if(userId != 0){
            intent.putExtra("OPERATION_PARAMS_USER_ID", userId);
        }

        if(isUniqueIdAvailable(data)){
            long uniqueId = getUniqueId(data);
            intent.putExtra("OPERATION_PARAMS", uniqueId);
        }

        if(isBundleParamsAvailable(data)){
            Bundle bundle = getBundle(data);
            intent.putExtra("OPERATION_PARAMS_BUNDLE", bundle );
        }

        if(data.isFromPush()){
            intent.putExtra("PUSH_TYPE", data.getPushType().toString());
        }

        // The notification id is the request code and FLAG_UPDATE_CURRENT is set, so rebuilding
        // for the same id replaces the existing intent's extras while different ids keep separate
        // intents.
        return PendingIntent.getBroadcast(data.getContext(), data.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * An explicit stat extra wins; otherwise an online APP_NOTIFICATION with action 5 gives
     * "notifi.online.heap.5", and a push whose strategy value is "chat" gives "notifi.push.chat".
     */
    private static String getStatNameExtra(NotificationData data, int action){
        if(data.getIntentStatExtra() != null) {
            return data.getIntentStatExtra();
        }

        String suffix = NOTIFICATION + (data.isFromPush() ? PUSH : ONLINE);

        String statName;
        if(data.getNotificationDataType() == NotificationDataType.APP_NOTIFICATION){
            statName = suffix + HEAP + action;
        } else {
            String statValue = data.getSetUpStrategy().getOnNotificationClickStatValue();
            statName = suffix + statValue;
        }
        return statName;
    }

    /**
     * When child info exists its answer is used, even if the data itself has a unique id.
     */
    private static boolean isUniqueIdAvailable(NotificationData data){
        if(data.getChildNotificationInfo() != null){
            return data.getChildNotificationInfo().isUniqueIdAvailable();
        } else {
            return data.isUniqueIdAvailable();
        }
    }

    private static long getUniqueId(NotificationData data){
        if(data.getChildNotificationInfo() != null){
            return data.getChildNotificationInfo().getUniqueId();
        } else {
            return data.getNotificationUniqueId();
        }
    }

    /**
     *  Return user id or 0
     */
    private static long getUserId(NotificationData data){
        // Child info supplies the id when present; otherwise the user's id is used, or 0 when
        // there is no user.
        if(data.getChildNotificationInfo() != null){
            return data.getChildNotificationInfo().getUserId();
        } else {
            return data.getUser() != null ? data.getUser().userId : 0;
        }
    }

    private static boolean isBundleParamsAvailable(NotificationData data){
        if(data.getChildNotificationInfo() != null){
            return data.getChildNotificationInfo().isBundleAvailable();
        } else {
            return data.isBundleAvailable();
        }
    }

    private static Bundle getBundle(NotificationData data){
        if(data.getChildNotificationInfo() != null){
            return data.getChildNotificationInfo().getBundle();
        } else {
            return data.getNotificationBundle();
        }
    }
}
