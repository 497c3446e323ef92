/*
 * Pairs an identifier with a stat string; equality and hashing cover both fields.
 */
package drug.vokrug.experiments

internal data class StatActionConfig(
        val id: String,
        val stat: String
)
