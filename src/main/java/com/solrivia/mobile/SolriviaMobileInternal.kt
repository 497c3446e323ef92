/*
 * Exposes a JavaScript engine to Kotlin callers: init runs the native initialization on the main
 * thread, stores the params and completes a deferred that getBidToken and getFlag wait on before
 * they evaluate JS snippets. Events are sent by building JS call strings from escaped arguments,
 * and those calls run on a main-thread scope. The initialized flag, the deferred and the companion
 * instance are shared by all methods. Before init, awaitInit throws and the queries return "" or
 * null, and onDestroy cancels the deferred and closes the engine.
 */
package com.solrivia.mobile

import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import com.solrivia.mobile.js.modules.SharedHttpClients
import com.solrivia.mobile.logger.LogSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SolriviaMobileInternal internal constructor(
    private val initialization: Initialization,
    private val paramsHolder: InitParamsHolder,
    private val javaScriptEngine: JavaScriptEngine,
) {
    /**
     * Set only after a successful init. sendEvent drops events while it is false, and init returns
     * early once it is true.
     */
    private var _isInitialized = false
    val isInitialized: Boolean get() = _isInitialized

    /**
     * Null until init runs and again after onDestroy. If init fails, this completes exceptionally,
     * so awaitInit rethrows that IllegalStateException.
     */
    private var initDeferred: CompletableDeferred<Unit>? = null

    /**
     * SupervisorJob keeps one failed event launch from cancelling the others, and the handler
     * prints any error that escapes.
     */
    private val eventScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    )

    /**
     * Throws when init was never called, and otherwise suspends until init completes or fails.
     */
    suspend fun awaitInit() {
        val deferred = initDeferred
            ?: throw IllegalStateException("Sample SDK not initialized")
        deferred.await()
    }

    /**
     * Any failure, including a JS evaluation failure or a call made before init, yields an empty
     * string. Only a successful evaluation returns the engine's result.
     */
    suspend fun getBidToken(params: BidTokenParams): String? {
        return try {
            awaitInit()
            val paramsJson = defaultJson.encodeToString(BidTokenParams.serializer(), params)
                .escapeForJs()
            // The params JSON is escaped with escapeForJs before it is placed inside the backtick
            // template literal.
            val jsString = "bidTokenService.get(`$paramsJson`);"
            when (val result = javaScriptEngine.evaluateJavaScript(jsString)) {
                is JavaScriptEngine.EvaluateSuccess -> result.result
                is JavaScriptEngine.EvaluateFailure -> ""
            }
        } catch (e: CancellationException) {
            throw e // never convert cancellation to ""
        } catch (e: IllegalStateException) {
            // Not initialized or init failed
            ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads one flag by key from the JS flags service. If `solriviaFlagsService` is undefined or has
     * no `get` function, this returns null. Awaits init like [getBidToken].
     */
    suspend fun getFlag(key: String): String? {
        return try {
            awaitInit()
            // Encode the key as a JSON string so it can't break out of the JS literal.
            val keyLiteral = defaultJson.encodeToString(String.serializer(), key)
            // The snippet always returns JSON text, so the result decodes as a nullable string. A
            // flag value on comes back as "on" and decodes to on, while a missing service returns
            // null and decodes to Kotlin null.
            val jsString = "(function(){ var s = typeof solriviaFlagsService !== 'undefined' ? solriviaFlagsService : null; if (!s || typeof s.get !== 'function') return JSON.stringify(null); return JSON.stringify(s.get($keyLiteral)); })()"
            when (val result = javaScriptEngine.evaluateJavaScript(jsString)) {
                is JavaScriptEngine.EvaluateSuccess -> defaultJson.decodeFromString(String.serializer().nullable, result.result)
                is JavaScriptEngine.EvaluateFailure -> null
            }
        } catch (e: CancellationException) {
            throw e // never convert cancellation to null
        } catch (e: IllegalStateException) {
            // Not initialized or init failed
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The instance is set before the initialized check, so a repeat call still makes this object
     * the companion instance.
     */
    suspend fun init(params: InitParams): InitResult? = withContext(Dispatchers.Main) {
        instance = this@SolriviaMobileInternal
        if (isInitialized) return@withContext InitSuccess

        // The params are stored before the native init, so they stay stored even when init fails.
        paramsHolder.params = params

        val deferred = CompletableDeferred<Unit>()
        initDeferred = deferred

        val initParams = Initialization.InitParams(
            params.key,
            paramsHolder.sdkPlugin.pluginName
        )
        when (val result = initialization.init(initParams)) {
            is Initialization.Result.Failure -> {
                // Init failed: report the error and skip warm-up.
                val ts = solriviaNowMs()
                // On failure, this sends sdk-init with status 1 and the escaped error text, then
                // fails the deferred so waiting queries fall back to "" or null.
                javaScriptEngine.evaluateJavaScript("adService.sendEvent(`sdk-init`, 1, `${result.error.escapeForJs()}`, undefined, $ts)")
                deferred.completeExceptionally(IllegalStateException("Sample SDK init failed: ${result.error}"))
                return@withContext InitFailure(result.error)
            }

            Initialization.Result.Success -> Unit
        }

        // The flag is set before the success event below, so sendEvent works from this point on.
        _isInitialized = true

        // Warm up the shared HTTP client for the ORTB host.
        SharedHttpClients.warmUp(
            "ortb",
            "https://ortb.adserver.example/",
        )

        // After initialization - success
        val ts = solriviaNowMs()
        javaScriptEngine.evaluateJavaScript("adService.sendEvent(`sdk-init`, undefined, undefined, undefined, $ts)")
        // Completing the deferred only after the success event releases every suspended
        // getBidToken and getFlag call.
        deferred.complete(Unit)

        return@withContext InitSuccess
    }

    /**
     * Pending awaitInit calls get a CancellationException, which the queries rethrow. Later calls
     * get an IllegalStateException because the deferred is null, and errors from closing the
     * engine are swallowed.
     */
    fun onDestroy() {
        initDeferred?.cancel()
        initDeferred = null
        runCatching { javaScriptEngine.close() }
        if (instance == this) {
            instance = null
        }
    }

    fun sendEvent(eventName: String, data: Map<String, Any?>? = null, source: LogSource = LogSource.JS) {
        if (!_isInitialized) return

        val ts = solriviaNowMs()
        val escapedType = eventName.escapeForJs()

        // Every value is turned into a JSON string with toString, so mapOf("n" to 5, "x" to null)
        // becomes {"n":"5","x":"null"}. A null or empty map passes JS null.
        val rawDataJson = data?.takeIf { it.isNotEmpty() }
            ?.let { nonEmpty ->
                val json = JsonObject(nonEmpty.mapValues { (_, value) -> JsonPrimitive(value.toString()) }).toString()
                "`${json.escapeForJs()}`"
            } ?: "null"
        val dataVal = rawDataJson
        // The timestamp is taken at call time, not when the launched evaluation runs.
        val tsVal = ts

        eventScope.launch {
            try {
                val srcVal = source.wire
                val jsString =
                    "adService.sendEvent(`$escapedType`, undefined, null, $dataVal, $tsVal, `$srcVal`)"
                javaScriptEngine.evaluateJavaScript(jsString)
            } catch (e: CancellationException) {
                throw e // never convert cancellation into an error
            } catch (_: Throwable) { /* fire-and-forget */
            }
        }
    }

    /**
     * Updates the custom properties in the stored init params.
     * Prefer passing `customProps` via [InitParams]; call this only if they change later.
     */
    fun setCustomProps(customProps: Map<String, String>?) {
        // Before init the stored params are null, so the call only logs and changes nothing.
        // Afterwards it replaces only customProps in a copy.
        val current = paramsHolder.params
        if (current == null) {
            println("Sample: setCustomProps called before init(); pass customProps via InitParams instead")
            return
        }
        paramsHolder.params = current.copy(customProps = customProps)
    }

    /**
     * Updates the privacy params in the stored init params.
     * Prefer passing `privacyParams` via [InitParams]; call this only if they change later.
     */
    fun setPrivacyParams(privacyParams: PrivacyParams?) {
        // Same rule as setCustomProps, but for privacyParams.
        val current = paramsHolder.params
        if (current == null) {
            println("Sample: setPrivacyParams called before init(); pass privacyParams via InitParams instead")
            return
        }
        paramsHolder.params = current.copy(privacyParams = privacyParams)
    }

    companion object {
        val VERSION: String get() = SDK_VERSION

        /**
         * Holds the object whose init ran last. It is cleared only when that same object is
         * destroyed.
         */
        private var instance: SolriviaMobileInternal? = null

        fun getInstance(): SolriviaMobileInternal? {
            return instance
        }
    }
}
