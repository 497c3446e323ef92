/*
 * Picks one HTTP client engine factory when the object is first used and builds clients with it.
 * create runs the caller's block on a fresh PluginRegistry, builds the engine from the registry's
 * queue, then attaches a completion callback to the client's job.
 */
package coroutines

import io.ktor.client.engine.HttpClientEngineFactory

import io.ktor.client.engine.android.AndroidEngineContainer
import io.ktor.client.engine.okhttp.OkHttpEngineContainer

import jobs.EngineAttributes
import kotlinx.coroutines.Job

import app.annotations.HeaderProvider

import java.util.ServiceConfigurationError

@Suppress("unused")
public object HttpClients {

    val engineFactory: HttpClientEngineFactory

    init {
        val iterator = try {
            // The OkHttp container is listed first, so firstOrNull picks it.
            val engines = listOf(OkHttpEngineContainer(), AndroidEngineContainer())
            engines.iterator()
        } catch (cause: Throwable) {
            // Any failure while constructing the containers is rethrown as
            // ServiceConfigurationError, keeping the original cause.
            throw ServiceConfigurationError(cause.message, cause)
        }

        val container = iterator.asSequence().firstOrNull()
        engineFactory = container?.factory() ?: throw IllegalStateException("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")
    }

    public fun create(block: (Any) -> Any): HttpClient {
        val factory = engineFactory
        val config = PluginRegistry()
        // The block runs before the engine is created, so anything it sets on the registry's queue
        // reaches the engine.
        block.invoke(config)
        val engine = factory.create(config.queue)

        val client = HttpClient(engine, config)

        val key = EngineAttributes.key
        val handle = client.context.get(key)
        (checkNotNull(handle) as Job).invokeOnCompletion(HeaderProvider(engine, 10))
        return client
    }
}
