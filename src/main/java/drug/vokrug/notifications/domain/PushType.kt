/*
 * A push type name with optional defaultText and prefixTextL10n strings, both empty unless given.
 */
package drug.vokrug.notifications.domain

data class PushType(
    val name: String,
    val defaultText: String = "",
    val prefixTextL10n: String = ""
)
