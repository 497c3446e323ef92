/*
 * Three settings groups. The order of declaration fixes each constant's ordinal.
 */
package drug.vokrug.notifications.domain

enum class SettingsGroups {
    MESSAGES, FRIENDS, EVENTS
}
