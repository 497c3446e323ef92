/*
 * Holds the JSON-driven geosearch popup setting: disabled by default, version 1, and validate
 * accepts any values.
 */
package drug.vokrug.activity.material.main.search

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.config.IJsonConfig

@StabilityInferred(parameters = 1)
class GeoSearchPopupConfig(
    val enabled: Boolean = false,
    val version: Int = 1,
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
