/*
 * Enumerates three setting groups: messages, friends and events.
 */
package drug.vokrug.notifications.push.domain

enum class SettingsGroups {
    MESSAGES,
    FRIENDS,
    EVENTS
}
