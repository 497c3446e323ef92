/*
 * Creates the notification channel for one strategy type and reports whether that channel is still
 * enabled. On O and later the channel id is the shared prefix plus the strategy type, and the
 * title comes from the localisation provider. Importance, sound, lights and vibration come from
 * the strategy and from the default values of its preference keys. Below O the create call does
 * nothing and the check returns true.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.os.Build

import androidx.annotation.ColorInt
import androidx.core.app.NotificationManagerCompat

import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.SettingTypes

class NotificationChannelsHelper {

	companion object {

		@SuppressLint("NewApi")
		@JvmStatic
		fun createNotificationChannel(
			manager: NotificationManagerCompat,
			localisationProvider: ILocalisationProvider,
			strategy: NotificationStrategy,
			channelId: String,
			@ColorInt ledColor: Int
		) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Invisible strategies get no channel.
				if (strategy.invisibleNotification) return

				val soundUri = strategy.soundUri
				val channelIdWithType = channelId + strategy.type
				val channelTitle = localisationProvider.localize(strategy.systemSettings.channelSettingsLocalizationKey)
				// CHAT and CHAT_TO_TOP are always high. Other types get default importance only
				// when the sound key defaults to on and a sound URI exists; sound on without a
				// URI, or no sound key at all, gives low.
				val importance: Int =
					if (strategy.type == "CHAT" || strategy.type == "CHAT_TO_TOP") {
						NotificationManager.IMPORTANCE_HIGH
					} else {
						strategy.systemSettings.preferenceKeys[SettingTypes.SOUND_SETTING]?.let {
							if (it.defaultValue && soundUri != null) {
								NotificationManager.IMPORTANCE_DEFAULT
							} else {
								NotificationManager.IMPORTANCE_LOW
							}
						} ?: NotificationManager.IMPORTANCE_LOW
					}
				val channel: NotificationChannel = NotificationChannel(channelIdWithType, channelTitle, importance)
				if (soundUri != null) {
					channel.setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
				}
				channel.enableLights(strategy.led)
				strategy.systemSettings.preferenceKeys[SettingTypes.VIBRATION_SETTING]?.also {
					if (it.defaultValue) {
						channel.enableVibration(true)
						// The pattern alternates wait and vibrate durations in milliseconds.
						channel.vibrationPattern = longArrayOf(50, 50, 50, 50)
					}
				}
				channel.lightColor = ledColor
				channel.setShowBadge(true)
				manager.createNotificationChannel(channel)
			}
		}

		@JvmStatic
		fun isNotificationChannelIsEnabled(manager: NotificationManagerCompat, channelId: String, strategy: NotificationStrategy): Boolean {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true

			// A channel that was never created counts as disabled, as does one the user set to
			// IMPORTANCE_NONE.
			val notificationChannel = manager.getNotificationChannel(channelId + strategy.type)
			return notificationChannel?.let {
				it.importance != NotificationManager.IMPORTANCE_NONE
			} ?: false
		}
	}
}
