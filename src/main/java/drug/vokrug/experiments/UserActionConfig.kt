/*
 * Links an identifier to an action identifier and a stat string, visible only within this module.
 */
package drug.vokrug.experiments

internal data class UserActionConfig(
        val id: String,
        val actionId: String,
        val stat: String
)
