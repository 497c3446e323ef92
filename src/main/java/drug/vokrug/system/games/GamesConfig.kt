/*
 * Holds the games feature settings parsed from JSON, and any field the JSON leaves out takes its
 * default. create() reads the GAMES_V501 entry and falls back to an all-default instance when
 * parsing yields null.
 */
package drug.vokrug.system.games

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

data class GamesConfig(
    val onMain: Boolean = false,
    val highlightInDrawer: Boolean = true,
    val countryWithCasinoEnabled: List<Int> = emptyList(),
    val androidOsWithCasinoDisabled: List<Int> = emptyList(),
    val gamesOrder: List<Int> = emptyList(),
    val obbUrl: String = "",
    val externalUrl: String = "",
) : IJsonConfig {

    override fun validate(): Boolean = true

    companion object {
        fun create(): GamesConfig {
            val configEntry: GamesConfig? = Config.GAMES_V501.objectFromJson(GamesConfig::class.java)
            return configEntry ?: GamesConfig()
        }
    }
}
