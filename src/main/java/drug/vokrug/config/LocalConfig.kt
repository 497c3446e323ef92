package drug.vokrug.config

import android.content.Context
import android.content.SharedPreferences

class LocalConfig(context: Context) {
	/**
	 * A private-mode preferences file named LocalConfig, readable only by this app.
	 */
	val preferences: SharedPreferences =
			context.getSharedPreferences("LocalConfig", Context.MODE_PRIVATE)

	val map: MutableMap<Config, String> = mutableMapOf()

	fun get(cfg: Config): String? = null

	fun put(cfg: Config, value: String) {
	}

	fun remove(cfg: Config) {
	}

	fun containsKey(cfg: Config): Boolean = false
}
