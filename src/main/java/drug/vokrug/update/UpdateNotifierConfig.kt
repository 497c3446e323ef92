/*
 * Holds the update-notifier JSON config: an enable switch plus version ranges for hard and soft
 * updates; validation always passes.
 */
package drug.vokrug.update

import drug.vokrug.config.IJsonConfig

data class UpdateNotifierConfig(
    val enable: Boolean,
    val hardUpdateToVersion: String,
    val hardUpdateSinceVersion: String,
    val softUpdateToVersion: String,
    val softUpdateSinceVersion: String
) : IJsonConfig {
    override fun validate(): Boolean = true
}
