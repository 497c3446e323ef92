/*
 * Configuration for the favorites list request size, defaulting to 20; validate accepts any value.
 */
package drug.vokrug.profile.domain.favorites

import drug.vokrug.config.IJsonConfig

data class FavoritesListConfig(
    val favoritesListRequestLimit: Long = 20
) : IJsonConfig {

    override fun validate(): Boolean = true
}
