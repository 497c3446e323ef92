/*
 * JSON layout config: optional background and child views; validate accepts every instance.
 */
package drug.vokrug.experiments

import drug.vokrug.config.IJsonConfig

internal data class Layout(
        val bg: String?,
        val children: List<View>
) : IJsonConfig {
    override fun validate() = true
}
