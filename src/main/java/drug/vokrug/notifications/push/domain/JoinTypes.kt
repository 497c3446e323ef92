/*
 * Enumerates three named kinds of notification join.
 */
package drug.vokrug.notifications.push.domain

enum class JoinTypes {
    DEFAULT,
    LAST_NOTIFICATION,
    DEFAULT_LEGACY
}
