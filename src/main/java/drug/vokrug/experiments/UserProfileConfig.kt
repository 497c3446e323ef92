/*
 * Links an identifier to a profile identifier and a stat string, compared by value.
 */
package drug.vokrug.experiments

internal data class UserProfileConfig(
        val id: String,
        val profileId: String,
        val stat: String
)
