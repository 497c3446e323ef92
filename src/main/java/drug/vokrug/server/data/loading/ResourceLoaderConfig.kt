/*
 * Holds the resource loader's JSON config, which is valid only while lottieTtlDays is above zero;
 * the default is 42.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.config.IJsonConfig

data class ResourceLoaderConfig(
        val lottieTtlDays: Long = 42
) : IJsonConfig {
    override fun validate(): Boolean {
        return lottieTtlDays > 0
    }
}
