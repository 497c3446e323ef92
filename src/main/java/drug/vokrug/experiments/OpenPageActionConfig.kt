/*
 * Holds an identifier, a target page and a stat string, compared by value.
 */
package drug.vokrug.experiments

internal data class OpenPageActionConfig(
        val id: String,
        val pageId: String,
        val stat: String
)
