/*
 * Describes one notification action button and turns it, together with a NotificationData, into a
 * NotificationCompat.Action. The caller fills a NotificationActionData through its chained setters
 * and then passes it to Builder.build. That call either returns null, meaning no button is shown,
 * or returns an action whose PendingIntent broadcasts to NotificationActionsReceiver carrying the
 * notification's ids.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import drug.vokrug.receivers.NotificationActionsReceiver;

import org.jetbrains.annotations.Nullable;

public class NotificationActionData {

    private String actionName;
    private String actionLocalization;
    /**
     * These two fields are package-private so that Builder reads them directly; they have no
     * getters.
     */
    int actionImageId;
    boolean remoteInputAvailable;

    public NotificationActionData setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public NotificationActionData setActionLocalization(String actionLocalization) {
        this.actionLocalization = actionLocalization;
        return this;
    }

    public NotificationActionData setRemoteInputAvailable(boolean remoteInputAvailable) {
        this.remoteInputAvailable = remoteInputAvailable;
        return this;
    }

    public NotificationActionData setActionImageId(int actionImageId) {
        this.actionImageId = actionImageId;
        return this;
    }

    public static class Builder {

        /**
         * Returns null for push-originated notifications, for group summaries, and for reply
         * actions on API levels below 24.
         */
        @Nullable
        public static NotificationCompat.Action build(NotificationActionData actionData, NotificationData data) {
            if (data.isFromPush()) {
                return null;
            }
            if (data.isGroupNotification()) {
                return null;
            }
            if (actionData.remoteInputAvailable && Build.VERSION.SDK_INT < 24) {
                return null;
            }

            RemoteInput input = null;
            if (actionData.remoteInputAvailable) {
                // The reply text is stored under the receiver's reply key, and the action's label
                // doubles as the input hint.
                input = new RemoteInput.Builder(NotificationActionsReceiver.Companion.getKEY_TEXT_REPLY())
                        .setLabel(actionData.actionLocalization)
                        .build();
            }
            Intent intent = new Intent(data.getContext(), NotificationActionsReceiver.class);
            // The intent action is part of intent equality, so different actions on the same
            // notification yield separate PendingIntents.
            intent.setAction(actionData.actionName);
            intent.putExtra(NotificationActionsReceiver.Companion.getNOTIFICATION_ID(), data.getNotificationId());
            if (data.getUser() != null) {
                intent.putExtra(NotificationActionsReceiver.Companion.getUSER_ID(), data.getUser().userId);
            }
            if (data.isUniqueIdAvailable()) {
                intent.putExtra(NotificationActionsReceiver.Companion.getUNIQUE_ID(), data.getNotificationUniqueId());
            }

            // The request code is the notification id; with FLAG_UPDATE_CURRENT, a repeat for the
            // same id and action replaces the earlier extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(data.getContext(), data.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(actionData.actionImageId, actionData.actionLocalization, pendingIntent);
            if (input != null) {
                // Only actions with remote input allow system-generated replies.
                builder.addRemoteInput(input).setAllowGeneratedReplies(true);
            }
            return builder.build();
        }
    }
}
