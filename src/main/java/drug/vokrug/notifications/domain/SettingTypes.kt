/*
 * Six setting kinds. The order of declaration fixes each constant's ordinal.
 */
package drug.vokrug.notifications.domain

enum class SettingTypes {
    ONLINE_SETTING, PUSH_SETTING, SOUND_SETTING, VIBRATION_SETTING, HEADS_UP_SETTING, PUBLIC_SETTING
}
