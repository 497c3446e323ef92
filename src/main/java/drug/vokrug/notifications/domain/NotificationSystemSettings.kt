/*
 * Bundles a localization key with preference keys per setting type and a group name.
 */
package drug.vokrug.notifications.domain

data class NotificationSystemSettings(
        val channelSettingsLocalizationKey: String,
        val preferenceKeys: Map<SettingTypes, PreferenceKey> = emptyMap(),
        val settingGroup: String = ""
)
