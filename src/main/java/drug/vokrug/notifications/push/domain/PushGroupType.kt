/*
 * Grouping options; local notifications pass TYPE and SENDER_ID in pushGroupTypes.
 */
package drug.vokrug.notifications.push.domain

enum class PushGroupType {
    NONE,
    TYPE,
    SENDER_ID
}
