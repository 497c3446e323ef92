/*
 * Reads a JSON config value with Gson into a timeout and a list of Android API levels on which the
 * feature is off. isEnabled checks the running SDK level against that list.
 */
package drug.vokrug.activity.auth

import android.os.Build

import com.google.gson.Gson

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

class PrirovelConfig(
        val timeout: Long = 20_000L,
        private val disabledApi: List<Int> = listOf(Build.VERSION_CODES.P)
) : IJsonConfig {
    companion object {
        @JvmStatic
        fun parse(): PrirovelConfig {
            val json: String = Config.PRIROVEL.string
            // If Gson yields null, the defaults are used instead: a 20 000 timeout, and the
            // feature is disabled on API P.
            return Gson().fromJson(json, PrirovelConfig::class.java) ?: PrirovelConfig()
        }
    }

    /**
     * Example: with the default list, a device on API 28 (P) gets false and a device on API 29
     * gets true.
     */
    val isEnabled: Boolean get() = !disabledApi.contains(Build.VERSION.SDK_INT)

    override fun validate(): Boolean {
        return true
    }
}
