/*
 * Enumerates text styles; a collapsed NICK_WITH_SUMMARY style selects the legacy join type.
 */
package drug.vokrug.notifications.domain

enum class TextStyles {
    DEFAULT,
    ALL_TEXTS_IN_ONE,
    TEXT_WITH_NICK,
    SUMMARY,
    NICK_WITH_SUMMARY
}
