/*
 * Hands out Ktor HttpClients cached by pool key, building each on first request through a
 * replaceable factory. warmUp sends a background HEAD request through get, so the key's client
 * exists and may hold an open connection before real traffic. Timeout and factory are read only
 * when a client is built, so the test setters affect only clients created afterwards.
 */
package com.solrivia.mobile.js.modules

import com.solrivia.mobile.IS_DEBUG

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.request
import io.ktor.http.HttpMethod

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A thread-safe store keeping one shared HttpClient per pool key.
 *
 * Clients are created lazily under a mutex, so each pool key gets a single client
 * whose connections are reused.
 */
internal object SharedHttpClients {

    const val DEFAULT_TIMEOUT_MS = 60_000L
    const val ORTB_WARMUP_URL = "https://ortb.solrivia.com/"
    const val POOL_LOG = "log"
    const val POOL_ORTB = "ortb"

    private val mutex = Mutex()
    private val clients = mutableMapOf<String, HttpClient>()
    private var defaultTimeoutMillis: Long = DEFAULT_TIMEOUT_MS
    private var factory: () -> HttpClient = { defaultClient() }
    /**
     * SupervisorJob keeps one failed warm-up from cancelling the scope for later ones.
     */
    private val warmUpScope =
        CoroutineScope(Dispatchers.IO + CoroutineName("SharedHttpClientsWarmUp") + SupervisorJob())

    private fun defaultClient(): HttpClient =
        HttpClient {
            applyConfig(this)
        }

    fun applyConfig(config: HttpClientConfig<*>) {
        with(config) {
            install(ContentEncoding) {
                gzip()
            }
            if (IS_DEBUG) {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.ALL
                }
            }
            install(HttpTimeout) {
                // The same value feeds all three timeouts, by default 60,000 ms.
                requestTimeoutMillis = defaultTimeoutMillis
                connectTimeoutMillis = defaultTimeoutMillis
                socketTimeoutMillis = defaultTimeoutMillis
            }
        }
    }

    suspend fun get(original: String): HttpClient =
        mutex.withLock {
            // Lookup and insert share one lock, so concurrent callers with the same key get one
            // client; the factory runs while the lock is held.
            clients[original] ?: factory().also { clients[original] = it }
        }

    internal fun resetForTest() {
        // Each cached client is closed before the map is cleared, then factory and timeout return
        // to their defaults.
        clients.values.forEach { it.close() }
        clients.clear()
        factory = { defaultClient() }
        defaultTimeoutMillis = DEFAULT_TIMEOUT_MS
    }

    internal fun setDefaultTimeoutForTest(defaultTimeoutMillis: Long) {
        this.defaultTimeoutMillis = defaultTimeoutMillis
    }

    internal fun setFactoryForTest(f: () -> HttpClient) {
        factory = f
    }

    fun warmUp(
        poolKey: String,
        url: String
    ) {
        warmUpScope.launch {
            // Failures are ignored; the request only opens a connection ahead of time.
            runCatching {
                get(poolKey).request(url) {
                    // HEAD fetches only headers, so no response body is downloaded.
                    method = HttpMethod.Head
                }
            }
        }
    }
}
