/*
 * Decides whether casino games are available, shown on the main screen or highlighted for the
 * current user, and launches a game. Availability combines the user's age and country with the
 * Android version, all checked against GamesConfig. Launching loads the casino launcher by class
 * name and, if that class is absent, falls back to the in-app game list.
 */
package drug.vokrug.system.games.domain

import android.os.Build
import androidx.fragment.app.FragmentActivity
import drug.vokrug.R
import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.crash.CrashCollector
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.system.games.GamesConfig
import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.user.IUserUseCases
import java.lang.ref.WeakReference
import java.util.Objects

@UserScope
class GamesUseCasesImpl constructor(
    private val userUseCases: IUserUseCases,
    private val prefs: IPrefsUseCases
) : IGamesUseCases {
    /**
     * Read once when the instance is built, so later config changes are not seen by this instance.
     */
    private val cfg: GamesConfig = GamesConfig.create()

    override fun isGameOnMain() = isGamesAvailable() && cfg.onMain

    /**
     * All three must hold: age at least 18, the user's country code among the configured countries
     * compared as strings, and the device SDK level not in the disabled set.
     */
    override fun isGamesAvailable(): Boolean =
        userUseCases.getSharedCurrentUser().age >= ADULTHOOD &&
                cfg.countryWithCasinoEnabled.map { it.toString() }.contains(userUseCases.currentUserCountryCode) &&
                Build.VERSION.SDK_INT !in cfg.androidOsWithCasinoDisabled

    /**
     * Does not check availability; either the config flag or the active A/B test is enough.
     */
    override fun isGamesHighlighted() =
        cfg.highlightInDrawer ||
                AbTest.Active.CASINO_PROMO_AVAILABLE in userUseCases.currentUserActiveAbTest

    override fun tryStartGame(kamaToken: String, activity: FragmentActivity, statSource: String, gid: String?) {
        // With no gid given, uses the stored launch id, or 15 if none is stored.
        val g = gid ?: prefs.get("PREFS_GAME_ID_FOR_LAUNCH", 15)
        // The stored id is removed on every call, so it is used at most once.
        prefs.delete("PREFS_GAME_ID_FOR_LAUNCH")
        Objects.toString(g)
        Objects.toString(activity)
        try {
            // Loaded by name so that the game works only when the launcher class is on the
            // classpath.
            val casinoLauncher = Class
                    .forName("drug.vokrug.games.CasinoLauncher")
                    .newInstance() as ICasinoLauncher?
            casinoLauncher?.startGame(WeakReference(activity), kamaToken, g.toString(), statSource)
        } catch (e: ClassNotFoundException) {
            CrashCollector.logException(e)
            // Inside GamesActivity the container is swapped for the game list;
            // commitAllowingStateLoss lets the swap happen even after state has been saved.
            // Elsewhere GamesActivity is started.
            if (activity is GamesActivity) activity.supportFragmentManager
                    .beginTransaction().replace(R.id.fragment_container, GameListFragment())
                    .commitAllowingStateLoss()
            else GamesActivity.start(activity, statSource)
        }
    }

    companion object {
        private const val ADULTHOOD = 18
    }
}
