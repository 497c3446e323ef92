/*
 * Enumerates six kinds of notification setting, including online, push, sound, vibration, heads-up
 * and public.
 */
package drug.vokrug.notifications.push.domain

enum class SettingTypes {
    ONLINE_SETTING,
    PUSH_SETTING,
    SOUND_SETTING,
    VIBRATION_SETTING,
    HEADS_UP_SETTING,
    PUBLIC_SETTING
}
