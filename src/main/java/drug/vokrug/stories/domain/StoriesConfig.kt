/*
 * Stories settings read as JSON config; validate() accepts every value.
 */
package drug.vokrug.stories.domain

import drug.vokrug.config.IJsonConfig

data class StoriesConfig(
    val enabled: Boolean = true,
    val slideDuration: Long = 13_000,
    val showStoriesDelay: Long = 1500,
): IJsonConfig {
    override fun validate(): Boolean = true
}
