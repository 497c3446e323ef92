/*
 * Holds a preference key name together with its default Boolean value.
 */
package drug.vokrug.notifications.push.domain

data class PreferenceKey(
    val key: String,
    val defaultValue: Boolean
)
