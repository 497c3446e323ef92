/*
 * Turns one notification setting, picked by its channel localization key, into the on/off switches
 * shown for it. getSwitchDataList finds the setting and hands its type, data and push codes to
 * createListOfSwitches. That method emits one switch for each preference key the setting defines,
 * in a fixed order: online, push, sound, vibration, heads-up, public. The keys of the online and
 * push switches are collected and attached as dependencies of the four switches after them.
 */
package drug.vokrug.activity.settings.notifications.usecase

import drug.vokrug.L10n
import drug.vokrug.activity.settings.notifications.entities.SwitchData
import drug.vokrug.dagger.Components
import drug.vokrug.notifications.push.domain.NotificationSystemSettings
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.SettingTypes

object NotificationsSwitchDataFactory {

    /**
     * Order matters: online and push must be handled before sound, vibration, heads-up and public.
     * If they come later, those switches get fewer dependency keys. A missing preference key just
     * omits its switch.
     */
    private fun createListOfSwitches(notificationDataType: NotificationTypes, settingsData: NotificationSystemSettings, pushCodes: List<Int>): List<SwitchData> {
        val switchDataList = mutableListOf<SwitchData>()
        val switchDependenciesKeyList = mutableListOf<String>()
        var switchKey: PreferenceKey?
        var switchData: SwitchData

        switchKey = settingsData.preferenceKeys[SettingTypes.ONLINE_SETTING]
        switchKey?.let {
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_notification_online"))
            // Only the online switch carries the notification type.
            switchData.notificationDataTypeToClean = notificationDataType
            switchDataList.add(switchData)
            switchDependenciesKeyList.add(it.key)
        }
        switchKey = settingsData.preferenceKeys[SettingTypes.PUSH_SETTING]
        switchKey?.let {
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_notification_push"))
            // Only the push switch carries the server codes from the setting's triple.
            switchData.serverSettingsCodes = pushCodes
            switchDataList.add(switchData)
            switchDependenciesKeyList.add(it.key)
        }
        switchKey = settingsData.preferenceKeys[SettingTypes.SOUND_SETTING]
        switchKey?.let {
            // The dependencies are whichever of the online and push keys exist. If the setting has
            // neither, the list is empty.
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_sound")).addDependencies(switchDependenciesKeyList)!!
            switchDataList.add(switchData)
        }
        switchKey = settingsData.preferenceKeys[SettingTypes.VIBRATION_SETTING]
        switchKey?.let {
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_vibro")).addDependencies(switchDependenciesKeyList)!!
            switchDataList.add(switchData)
        }
        switchKey = settingsData.preferenceKeys[SettingTypes.HEADS_UP_SETTING]
        switchKey?.let {
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_notification_heads_up")).addDependencies(switchDependenciesKeyList)!!
            switchDataList.add(switchData)
        }
        switchKey = settingsData.preferenceKeys[SettingTypes.PUBLIC_SETTING]
        switchKey?.let {
            switchData = SwitchData(it.key, it.defaultValue, L10n.localize("preference_push_show_message")).addDependencies(switchDependenciesKeyList)!!
            switchDataList.add(switchData)
        }
        return switchDataList
    }

    @JvmStatic
    fun getSwitchDataList(key: String): List<SwitchData> {
        // The first setting whose localization key equals the argument wins, and later settings
        // with the same key are ignored.
        Components.getNotificationsAppScopeUseCases().getSettings().forEach { (type, setting, pushCodes) ->
            if (setting.channelSettingsLocalizationKey == key) {
                return createListOfSwitches(type, setting, pushCodes)
            }
        }
        // An unknown key yields an empty, editable list rather than null.
        return mutableListOf()
    }

}
