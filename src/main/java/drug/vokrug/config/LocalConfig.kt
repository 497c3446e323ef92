/*
 * Persists string values per Config in a private SharedPreferences file named LocalConfig, keyed
 * by each Config's confKey.
 */
package drug.vokrug.config

import android.content.Context
import android.content.SharedPreferences

class LocalConfig(context: Context) {
	val preferences: SharedPreferences =
			context.getSharedPreferences("LocalConfig", Context.MODE_PRIVATE)

	val map: MutableMap<Config, String> = mutableMapOf()

	/**
	 * Gives null when nothing is stored for the key.
	 */
	fun get(cfg: Config): String? = preferences.getString(cfg.confKey, null)

	fun put(cfg: Config, value: String) {
		// apply() writes to disk in the background; get sees the new value at once.
		preferences.edit().putString(cfg.confKey, value).apply()
	}

	fun remove(cfg: Config) {
		preferences.edit().remove(cfg.confKey).apply()
	}

	fun containsKey(cfg: Config): Boolean = preferences.contains(cfg.confKey)
}
