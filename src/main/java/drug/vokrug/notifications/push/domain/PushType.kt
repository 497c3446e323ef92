/*
 * Describes one push type by name, with default and prefix texts that default to empty strings.
 */
package drug.vokrug.notifications.push.domain

data class PushType(
        val name: String,
        val defaultText: String = "",
        val prefixTextL10n: String = ""
)
