package drug.vokrug.config

import android.content.Context
import com.ralvilin.net.client.IConfigListener
import com.ralvilin.net.client.impl.DefaultConfig
import drug.vokrug.server.data.ClientStorage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's IConfigProvider: the values are those of the server's configuration commands, kept by
 * the client library's DefaultConfig in the client storage, so they survive restarts. Keys with no
 * value fall back to the defaults of the Config constants.
 */
class ConfigProvider(context: Context) : IConfigProvider {
	/**
	 * The application context is kept, so holding the provider keeps no activity alive.
	 */
	private val context: Context = context.applicationContext
	private val defaultConfig = DefaultConfig(ClientStorage(context))
	/**
	 * Copy-on-write, so a library callback can walk the list while another thread adds a listener.
	 */
	private val globalListeners = CopyOnWriteArrayList<IConfigProvider.Listener>()
	private val watchedKeys = HashSet<String>()

	override fun get(key: String): String? = defaultConfig.get(key)

	/**
	 * No defaults beyond those the Config constants carry.
	 */
	override fun getDefault(key: String): String? = null

	override fun getDefaultConfig(): Any = defaultConfig

	override fun getContext(): Context = context

	override fun addListener(key: String, listener: IConfigProvider.Listener) {
		// A null value reaches the app's listener as an empty string.
		defaultConfig.addListener(key, IConfigListener { k, v -> listener.valueChanged(k, v.orEmpty()) })
	}

	/**
	 * Hears every key of the Config constants.
	 */
	override fun addGlobalListener(listener: IConfigProvider.Listener) {
		globalListeners.add(listener)
		// Each Config key gets one library listener, however many global listeners are added. That
		// listener walks the shared list, so a listener added later also hears keys registered
		// earlier.
		synchronized(watchedKeys) {
			Config.values().forEach { config ->
				val key = config.getConfKey()
				if (watchedKeys.add(key)) {
					defaultConfig.addListener(key, IConfigListener { k, v ->
						for (global in globalListeners) global.valueChanged(k, v.orEmpty())
					})
				}
			}
		}
	}
}
