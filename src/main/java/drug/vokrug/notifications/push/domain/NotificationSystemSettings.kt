/*
 * Value type where only the localization key is required; the map and group default to empty.
 */
package drug.vokrug.notifications.push.domain

data class NotificationSystemSettings(
    val channelSettingsLocalizationKey: String,
    val preferenceKeys: Map<SettingTypes, PreferenceKey> = mapOf(),
    val settingGroup: String = ""
)
