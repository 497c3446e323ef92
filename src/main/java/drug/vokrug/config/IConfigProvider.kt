/*
 * Declares string-keyed config lookup with defaults, an Android context, and change listeners per
 * key or for all keys.
 */
package drug.vokrug.config

import android.content.Context

interface IConfigProvider {
	companion object {
		/**
		 * Both are lateinit, so reading one before it is assigned throws.
		 */
		lateinit var instance : IConfigProvider
		lateinit var localConf: LocalConfig
	}

	fun get(key: String): String?

	fun getDefault(key: String): String?

	fun getDefaultConfig(): Any

	fun getContext(): Context

	fun addListener(key: String, listener: Listener)

	fun addGlobalListener(listener: Listener)

	interface Listener {
		fun valueChanged(key: String, value: String)
	}
}
