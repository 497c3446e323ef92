package drug.vokrug.utils;

import android.support.v4.app.NotificationCompat$Builder;

/**
 * Hook for extra settings on the builder, applied before the sound, light and style settings.
 */
public interface NotificationUtils$Extender {
    void extend(NotificationCompat$Builder builder);
}
