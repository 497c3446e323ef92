/*
 * Registers one notification channel per settings data type on Android O and later, using each
 * type's set-up strategy for name, sound, lights and vibration. Channel ids are CHANNEL_ID plus
 * the type name, matching the ids BuildNotificationHelper passes to its builder.
 */
package drug.vokrug.system.component.notification.notifications.impl.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import drug.vokrug.L10n;
import drug.vokrug.system.component.notification.notifications.INotificationSetUpStrategy;
import drug.vokrug.system.component.notification.notifications.impl.NotificationData;
import drug.vokrug.system.component.notification.notifications.impl.NotificationDataType;

import java.util.List;

public class NotificationChannelsHelper {

    /**
     * Prefix shared with BuildNotificationHelper; changing it changes every channel id.
     */
    static final String CHANNEL_ID = "com.mocomedia.drugvokrug.";
    private static final int LED_COLOR = 0xFF00FF00;

    public static void createNotificationChannels(Context context, NotificationManager notificationManager){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            List<NotificationDataType> typesForSettings = NotificationDataType.getTypesForSettings();

            for(NotificationDataType type : typesForSettings) {
                // A fresh NotificationData per type exists only so its set-up strategy can be
                // queried; it holds no payload.
                NotificationData data = new NotificationData(context);
                data.setNotificationDataType(type);
                INotificationSetUpStrategy setUpStrategy = data.getSetUpStrategy();

                Uri sound = setUpStrategy.getSoundUri(data);

                // Types without a sound get LOW importance and so make no sound; types with a
                // sound get DEFAULT.
                int importance = sound == null ? NotificationManager.IMPORTANCE_LOW
                                               : NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID + type.toString(),
                        L10n.localize(setUpStrategy.getSettingsData().getChannelSettingsLocalizationKey()), importance);

                if(sound != null){
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();

                    channel.setSound(sound, audioAttributes);
                }

                channel.enableLights(setUpStrategy.led());
                if(setUpStrategy.vibration(data)) {
                    channel.enableVibration(true);
                    // The pattern is four 50 ms steps.
                    channel.setVibrationPattern(new long[]{50, 50, 50, 50});
                }

                // The light colour is set on every channel but shows only where lights are
                // enabled.
                channel.setLightColor(LED_COLOR);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
