/*
 * Groups a layout, several targeting strings and a string-to-string actions map under one
 * identifier, all read-only and visible only within this module.
 */
package drug.vokrug.experiments

internal data class UIConfig(
        val id: String,
        val layout: String,
        val statExperimentValue: String,
        val shownActionStatValue: String,
        val region: String,
        val sinceApi: String,
        val userGroup: String,
        val actions: Map<String, String>
)
