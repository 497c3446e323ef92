/*
 * Holds a preference key name together with its default boolean.
 */
package drug.vokrug.notifications.domain

data class PreferenceKey(
        val key: String,
        val defaultValue: Boolean
)
