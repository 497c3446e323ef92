/*
 * Keeps one ongoing status-bar notification that shows the client core's connection state and,
 * once logged in, unread message or device counts. init creates the singleton, which builds the
 * notification, posts a "connecting" text and registers with ClientCore for state changes and
 * updates. getInstance returns null until init runs. stateChanged maps each core state to a text
 * and the offline icon. While logged in, notifyDefaultData shows the counts, and update refreshes
 * them on flags 0x820. Every post reuses the same Notification object and id, and destroy cancels
 * it.
 */
package drug.vokrug.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.receivers.C2DMReceiver;
import drug.vokrug.system.BluetoothDescriptor;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDestroyable;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.MessagesDescriptor;
import drug.vokrug.system.PriorityList;

public class AppNotifiction implements IUpdateLitener, IStateListener, IDestroyable {

    /**
     * A single fixed id is used for every post and cancel, so each post replaces the notification
     * instead of adding another.
     */
    public static int APPLICATION_NOTIFICATION_ID = 34956;

    private final NotificationManager notificationManager;
    private final MessagesDescriptor messagesDescriptor;
    private final BluetoothDescriptor bluetoothDescriptor;
    private final Notification notification;
    private final PendingIntent contentIntent;
    private final Context context;

    private static AppNotifiction instance;
    private AppNotifiction (Context context, boolean recreating) {
        this.context=context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        messagesDescriptor=new MessagesDescriptor();
        bluetoothDescriptor = new BluetoothDescriptor();
        notification=new Notification();
        // FLAG_NO_CLEAR starts set here and is later switched by notify according to its
        // cancelable argument.
        notification.flags=Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_FOREGROUND_SERVICE;
        // When recreating, the ticker text is left unset.
        if (!recreating)
            notification.tickerText=context.getString(R.string.app_name);
        notification.when=System.currentTimeMillis();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Tapping the notification opens the package's launch activity.
        contentIntent=PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "connecting" text is posted before the listeners are registered, so a notification
        // is already visible when the first callback arrives.
        notify(L10n.localize("notification_connecting"), 0, false);

        ClientCore core = ClientCore.getInstance();
        core.addStateListener(this);
        core.addUpdateListener(this,PriorityList.Priority.HIGH);
    }

    public static AppNotifiction getInstance() {
        return instance;
    }

    public static void init(final Context context, boolean recreating) {
        instance= new AppNotifiction(context, recreating);
    }

    /**
     * An iconId of 0 or less falls back to the online icon. A cancelable post clears FLAG_NO_CLEAR
     * so the user can dismiss it; only the exit states pass true. Each post also removes the push
     * notification via C2DMReceiver.
     */
    private void notify(String notificationText, int iconId, boolean cancelable) {
        notification.setLatestEventInfo(context, context.getString(R.string.app_name),
                notificationText, contentIntent);
        if (iconId > 0) {
            notification.icon = iconId;
        } else {
            notification.icon = R.drawable.ic_notification_online;
        }
        if (cancelable) {
            notification.flags &= ~Notification.FLAG_NO_CLEAR;
        } else {
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }
        notificationManager.notify(APPLICATION_NOTIFICATION_ID, notification);
        C2DMReceiver.removePushNotification(context);
    }

    @Override
    public void destroy(IClientCore core) {
        notificationManager.cancel(APPLICATION_NOTIFICATION_ID);
        core.removeUpdateListener(this);
    }

    @Override
    public void update(Updates updates) {

        ClientCore core=ClientCore.getInstance();
        // Updates are ignored unless the core is logged in, so the connecting and logging-in texts
        // are not overwritten by counts.
        if (core.getState()!=IClientCore.CoreState.LOGINED)
            return;
        int upds=updates.getNonUserUpdates();

        // refresh on message-related non-user updates
        if ((upds & 0x820)!=0) {
            notifyDefaultData();
        }
    }

    @Override
    public boolean showMessages(Updates updates) {
        return false;
    }

    @Override
    public void stateChanged(IClientCore.CoreState newState) {
        // Terminal states post a dismissable offline text. States before login post a
        // non-dismissable offline text.
        switch (newState) {
            case LOGOUTED:
            case INIT_FAILED:
            case ABORTED_CONNECTOR:
            case ABORTED_PROD:
            case DESTROYING:
                notify(L10n.localize("exit_progress"), R.drawable.ic_notification_offline, true);
                break;
            case CREATED:
            case INIT:
                notify(L10n.localize("notification_connecting"), R.drawable.ic_notification_offline, false);
                break;
            case CONNECTED:
                notify(L10n.localize("notification_logging_in"), R.drawable.ic_notification_offline, false);
                break;
            case LOGINED:
                notifyDefaultData();
                break;
            case RESTARTING:
                notify(L10n.localize("notification_restarting"), R.drawable.ic_notification_offline, false);
                break;
            // Any state not listed leaves the notification as it is.
            default:
                break;
        }
    }

    /**
     * Messages take precedence over devices. With 3 messages and 5 devices, the plural message
     * text and message icon are shown. With 0 messages and 5 devices, the device text is shown
     * with iconId 0, which notify turns into the online icon.
     */
    private void notifyDefaultData() {
        int messagesCount = messagesDescriptor.getNotificationCount();
        int bluetoothCount = bluetoothDescriptor.getNotificationCount();
        String text;
        int iconId = 0;
        if (messagesCount > 0) {
            iconId = R.drawable.ic_notification_message;
            text = L10n.localizePlural("notification_text_message", messagesCount);
        } else if (bluetoothCount > 0) {
            text = L10n.localizePlural("notification_text_device", bluetoothCount);
        } else {
            text = L10n.localize("notification_text_default");
        }
        notify(text, iconId, false);
    }

    /**
     * Static, so the notification can be cancelled by the same id without an instance.
     */
    public static void removeNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(APPLICATION_NOTIFICATION_ID);
    }

    /**
     * Returns the shared Notification object that every post mutates.
     */
    public Notification getNotification() {
        return notification;
    }

}
