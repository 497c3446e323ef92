package drug.vokrug.utils;

import android.app.Notification;

/**
 * Listener to be called when notification has been shown.
 *
 */
public interface INotificationListener {
    /**
     * Receives the shown notification together with its notify id.
     */
    void afterNotifyShown(Notification notification, int notifyId);
}
