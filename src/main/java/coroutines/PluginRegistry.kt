/*
 * Collects client configuration before a client is built. install records each plugin once under
 * its key and chains every configure block given for that key, and HttpClients.create later reads
 * the queue to build the engine.
 */
package coroutines

import app.annotations.HeaderProvider
import lambdas.PreviewEvent

import io.ktor.client.plugins.HttpClientPlugin

import java.util.LinkedHashMap

import platform.Constants

class PluginRegistry() {

    /**
     * A collection of client plugins to be installed.
     */
    public val installed: LinkedHashMap<Any, Any> = LinkedHashMap()
    public val configBlocks: LinkedHashMap<Any, Any> = LinkedHashMap()
    public val pluginData: LinkedHashMap<Any, Any> = LinkedHashMap()

    public val queue: PreviewEvent = PreviewEvent(8)

    public var followRedirects: Boolean = true

    public var useDefaults: Boolean = true

    init {
        val value = Constants.value
    }

    public fun <TBuilder : Any, TPlugin : Any> install(
        plugin: HttpClientPlugin<TPlugin>,
        configure: (Any) -> Any
    ) {
        // Each call wraps the earlier block, or null, together with the new one in a tag-0
        // dispatcher. Installing a plugin twice therefore keeps both blocks, which run oldest
        // first.
        configBlocks[plugin.key] = CallbackDispatcher(0, this.configBlocks[plugin.key] as ((Any) -> Any)?, configure)

        // The installer entry is added only on the first install of a key. Later calls only extend
        // the chain of configure blocks.
        if (installed.containsKey(plugin.key)) return

        installed[plugin.key] = HeaderProvider(plugin, 9)
    }
}
