package drug.vokrug.debug

import android.content.Context
import android.content.SharedPreferences

import drug.vokrug.system.Config

// Local overrides are not applied: lookups always miss and writes are ignored.
class LocalConfig(context: Context) {
	/**
	 * The preferences file is opened here, but no method reads or writes it.
	 */
	val preferences: SharedPreferences
	val map: MutableMap<Config, String>

	fun put(cfg: Config, value: String) {
	}

	operator fun get(cfg: Config): String? {
		return null
	}

	fun containsKey(cfg: Config): Boolean {
		return false
	}

	fun remove(cfg: Config) {
	}

	init {
		preferences = context.getSharedPreferences("LocalConfig", Context.MODE_PRIVATE)!!
		// Insertion order is kept, yet nothing adds entries here.
		map = LinkedHashMap()
	}
}
