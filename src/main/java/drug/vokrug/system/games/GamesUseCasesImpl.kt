/*
 * Decides whether games are offered from the config, the user's country and the device's Android
 * version.
 */
package drug.vokrug.system.games

import android.os.Build
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

class GamesUseCasesImpl @Inject constructor(
    private val userUseCases: IUserUseCases
) : IGamesUseCases {

    private val cfg: GamesConfig = GamesConfig.create()

    override fun isGamesAvailable(): Boolean {
        // Country entries are turned into strings to match the user's country code, and the
        // device's SDK level must not be on the disabled list.
        return cfg.countryWithCasinoEnabled.map { it.toString() }.contains(userUseCases.getCurrentUserCountryCode())
                && !cfg.androidOsWithCasinoDisabled.contains(Build.VERSION.SDK_INT)
    }

    override fun isGameOnMain(): Boolean = isGamesAvailable() && cfg.onMain

    override fun isGamesHighlighted(): Boolean = cfg.highlightInDrawer
}
