/*
 * Creates and queries API 26+ notification channels, one per strategy, with the id base channelId
 * plus strategy.type, the same id NotificationBuilder posts to. A channel's importance, sound,
 * lights and vibration come from the strategy's default values, not from the user's stored
 * preferences. Below API 26 creation does nothing and every channel counts as enabled.
 */
package drug.vokrug.notifications.domain.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import drug.vokrug.notifications.domain.ILocalisationProvider
import drug.vokrug.notifications.domain.NotificationStrategy
import drug.vokrug.notifications.domain.SettingTypes

class NotificationChannelsHelper {
    companion object {
        @JvmStatic
        fun createNotificationChannel(manager: NotificationManager,
                                      localisationProvider: ILocalisationProvider,
                                      strategy: NotificationStrategy,
                                      channelId: String,
                                      ledColor: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Strategies marked invisible get no channel at all.
                if (strategy.invisibleNotification)
                    return

                val soundUri: Uri? = strategy.soundUri
                val notificationChannelId: String = channelId + strategy.type
                val notificationChannelName: String = localisationProvider.localize(strategy.systemSettings.channelSettingsLocalizationKey)
                // Importance is DEFAULT only when a sound key exists, its default is true and the
                // strategy has a sound URI; every other case, including a missing key, gives LOW,
                // which makes no sound.
                val importance = strategy.systemSettings.preferenceKeys[SettingTypes.SOUND_SETTING]?.run {
                    if (defaultValue && soundUri != null) {
                        NotificationManager.IMPORTANCE_DEFAULT
                    } else {
                        NotificationManager.IMPORTANCE_LOW
                    }
                } ?: NotificationManager.IMPORTANCE_LOW

                val channel: NotificationChannel = NotificationChannel(notificationChannelId, notificationChannelName, importance)
                if (soundUri != null) {
                    channel.setSound(
                        soundUri, AudioAttributes
                            .Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                }
                channel.enableLights(strategy.led)
                // Vibration is only switched on when the strategy declares a vibration key whose
                // default is true. The pattern waits 50 ms, then vibrates 50, pauses 50 and
                // vibrates 50 ms.
                strategy.systemSettings.preferenceKeys[SettingTypes.VIBRATION_SETTING]?.run {
                    if (defaultValue) {
                        channel.enableVibration(true)
                        channel.vibrationPattern = longArrayOf(50L, 50L, 50L, 50L)
                    }
                }
                channel.lightColor = ledColor
                // Public lock-screen visibility shows the full notification content on the lock
                // screen.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                // Creating a channel whose id already exists does not change its importance, sound
                // or vibration, so edits above only reach channels created fresh.
                manager.createNotificationChannel(channel)
            }
        }

        @JvmStatic
        fun isNotificationChannelIsEnabled(manager: NotificationManager, channelId: String, strategy: NotificationStrategy): Boolean {
            var isNotificationEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = manager.getNotificationChannel(channelId + strategy.type)
                if (notificationChannel != null) {
                    isNotificationEnabled = if (notificationChannel.importance != NotificationManager.IMPORTANCE_NONE) {
                        true
                    } else {
                        false
                    }
                }
            } else {
                isNotificationEnabled = true
            }

            return isNotificationEnabled
        }
    }
}
