/*
 * Persists the debug screen's settings in a private SharedPreferences file named DebugMonitor,
 * with one getter and one setter per key. Getters fall back to fixed defaults when a key is
 * absent. Every setter writes through apply, which updates the in-memory values at once and saves
 * to disk in the background.
 */
package drug.vokrug.debug

import android.content.Context
import android.content.SharedPreferences

class DebugMonitorState(context: Context) {
    /**
     * The host constants match the spinner entries in DebugMonitorActivity, and PROD is the
     * default casino server.
     */
    companion object {
        const val CASINO_SANDBOX_PREF = "CasinoSandbox"
        const val CASINO_SERVER_PREF = "CasinoServerChoice"
        const val PROD = "prod"
        const val STAGE01 = "stage01.games.example"
        const val STAGE02 = "stage02.games.example"
        const val DEV01 = "dev01.games.example"
        const val DEV02 = "dev02.games.example"
        const val DEV03 = "dev03.games.example"
        const val DEV04 = "dev04.games.example"
        const val DEV05 = "dev05.games.example"
        const val DEV06 = "dev06.games.example"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences("DebugMonitor", Context.MODE_PRIVATE)

    fun getServerChoice(): Boolean {
        return preferences.getBoolean("ServerChoice", false)
    }

    fun setServerChoice(value: Boolean) {
        preferences.edit().putBoolean("ServerChoice", value).apply()
    }

    /**
     * getString can yield null, so PROD serves both as the missing-key default and as the null
     * fallback.
     */
    fun getCasinoServer(): String = preferences.getString(CASINO_SERVER_PREF, PROD) ?: PROD

    fun setCasinoServer(value: String) {
        preferences.edit().putString(CASINO_SERVER_PREF, value).apply()
    }

    fun isCasinoSandbox(): Boolean = preferences.getBoolean(CASINO_SANDBOX_PREF, false)

    fun setCasinoSandbox(value: Boolean) {
        preferences.edit().putBoolean(CASINO_SANDBOX_PREF, value).apply()
    }

    fun setLocationSending(value: Long) {
        preferences.edit().putLong("LocationSending", value).apply()
    }

    /**
     * -1 is returned when nothing has been stored, and the activity shows it as its Default
     * location sending row.
     */
    fun getLocationSending(): Long = preferences.getLong("LocationSending", -1L)
}
