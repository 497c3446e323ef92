/*
 * Hook that lets a caller adjust the builder before the notification is built.
 */
package drug.vokrug.utils;

import androidx.core.app.NotificationCompat$Builder;

public interface NotificationUtils$Extender {
    void extend(NotificationCompat$Builder builder);
}
