/*
 * Fetches a JS bundle and its info.json descriptor over HTTP and keeps the last accepted pair in a
 * cache directory so a later session can start from disk. load picks one source in a fixed order:
 * dev URLs in dev mode, otherwise an app-specific bundle, an SDK-gated support bundle, OS gating,
 * and finally the general production bundle. Callers read the cache first, call load with the
 * version they already run, and on Success pass the bundle and info to saveBundleToCache. Cache
 * reads and writes run on a shared single-slot IO scope, and a process-wide flag stops repeat
 * downloads after one load has finished.
 */
package com.solrivia.mobile.js

import com.solrivia.ktx.compareVersions
import com.solrivia.mobile.BuildKonfig
import com.solrivia.mobile.OS_VERSION
import com.solrivia.mobile.PLATFORM
import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.logger.LogService
import com.solrivia.mobile.logger.kotlinBundleLoadError
import com.solrivia.mobile.logger.kotlinSdkEvent
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.IO
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readString
import kotlinx.io.writeString
import kotlinx.serialization.Serializable

/**
 * Downloads the JS bundle from the server, caching it for next session.
 * Handles version checking, platform/SDK/OS compatibility, and local caching.
 */
class JSBundleSource(
    private val cacheDir: String,
    private val appDataService: AppDataServiceBase,
    private val logService: LogService,
    private val devMode: Boolean = BuildKonfig.JS_ENV == "dev",
    internal val httpClient: HttpClient = HttpClient {
        /**
         * All three limits are 5000 ms, so a stalled info or bundle request throws, and load turns
         * that into a Failure.
         */
        install(HttpTimeout) {
            requestTimeoutMillis = 5000
            connectTimeoutMillis = 5000
            socketTimeoutMillis = 5000
        }
    },
    private val fileSystem: FileSystem = SystemFileSystem,
    private val coroutineScope: CoroutineScope = Companion.coroutineScope,
) {

    // Held as a function and invoked on every log event, so each event gets a freshly built
    // context.
    private val logContext = logContextFromAppData(appDataService)

    // Success carries the info so the caller can hand both to saveBundleToCache; NoUpdates means
    // nothing newer was found or a load already completed in this process.
    sealed class Result {
        /** Successfully downloaded a new bundle */
        data class Success(val bundle: String, val info: Info) : Result()

        /** Bundle is already up to date */
        object NoUpdates : Result()

        /** Loading failed; [error] describes the reason */
        data class Failure(val error: String) : Result()
    }

    /**
     * Reads the last saved JS bundle from disk cache.
     */
    suspend fun getBundleFromCache(): String? {
        // Runs on the shared scope, so this read never runs at the same time as a pending
        // saveBundleToCache write; a missing file or any read error yields null, and only errors
        // are logged.
        val bundle = coroutineScope.async {
            try {
                val path = Path(Path(cacheDir, CACHE_DIR), BUNDLE_NAME)
                if (!fileSystem.exists(path)) return@async null
                fileSystem.source(path).use { it.buffered().readString() }
            } catch (cause: CancellationException) {
                // Cancellation is rethrown so it propagates instead of being logged as a cache
                // failure.
                throw cause
            } catch (cause: Throwable) {
                logService.send(
                    event = kotlinSdkEvent(
                        eventName = "bundle-cache-read-failed",
                        message = cause.message,
                        ctx = logContext(),
                        num = 60001,
                    ),
                )
                null
            }
        }.await()
        return bundle
    }

    /**
     * Reads the last saved bundle info from disk cache.
     */
    suspend fun getInfoFromCache(): Info? {
        // readInfoFromCache already logs and maps failures to null, so this only moves the read
        // onto the shared scope.
        val info = coroutineScope.async { readInfoFromCache() }.await()
        return info
    }

    /**
     * Loads the bundle from the server, handling versioning, dev mode,
     * platform/SDK/OS compatibility, and caching.
     */
    suspend fun load(currentBundleVersion: String): Result {
        // The flag lives in the companion, so after any instance gets Success or NoUpdates, every
        // later call in the process returns NoUpdates without a request; Failure leaves it unset,
        // so a later call retries.
        if (loaded) return Result.NoUpdates
        return try {
            // Dev mode skips every version and compatibility check and always downloads, even when
            // currentBundleVersion already matches.
            if (devMode) {
                val info = getInfo(BuildKonfig.BUNDLE_URL_DEV)
                // If the dev info has no devBundle, the bundle is fetched as bundle.js next to the
                // dev info.json.
                val bundle = getBundle(info.devBundle ?: "${BuildKonfig.BUNDLE_URL_DEV}/bundle.js")
                loaded = true
                Result.Success(bundle, info)
            } else {
                val info = getInfo(BuildKonfig.BUNDLE_URL)
                val appData = appDataService.getAppData()
                // The map is chosen by PLATFORM and keyed by the app's bundle identifier; a
                // missing entry, url or version skips to the SDK check.
                val appBundleUrl = info.appBundle?.platformBundle?.get(appData.bundle)

                // 1. Check bundle-specific URL
                if (appBundleUrl?.url != null &&
                    appBundleUrl.version != null &&
                    compareVersions(appBundleUrl.version, currentBundleVersion) == 1
                ) {
                    val bundle = getBundle(appBundleUrl.url)
                    loaded = true
                    return Result.Success(bundle, info)
                }

                // 2. Check minimum SDK version
                val minSdkPlatformVersion = info.minSdkVersion?.platformVersion
                // Runs only when the platform's minimum SDK makes compareVersions return 1 against
                // the app's SDK version; in that case the method always returns here, either a
                // support bundle or a Failure.
                if (minSdkPlatformVersion != null &&
                    compareVersions(minSdkPlatformVersion, appData.sdkVersion) == 1
                ) {
                    // Support bundles are keyed by the app's own SDK version, so only an exact
                    // string match is found.
                    val supportInfo = info.supportBundle?.platformBundle?.get(appData.sdkVersion)
                    if (supportInfo?.url != null &&
                        supportInfo.version != null &&
                        compareVersions(supportInfo.version, currentBundleVersion) == 1
                    ) {
                        val bundle = getBundle(supportInfo.url)
                        loaded = true
                        return Result.Success(bundle, info)
                    }
                    // Without a usable newer support bundle, the load fails rather than falling
                    // through to the production bundle.
                    return Result.Failure(
                        "New js bundle required SDK version ${info.minSdkVersion?.platformVersion} or higher",
                    )
                }

                // 3. Check minimum OS version
                val minOsPlatformVersion = info.minOsVersion?.platformVersion
                // The OS check runs only after the SDK check passes and has no fallback bundle.
                if (minOsPlatformVersion != null &&
                    compareVersions(minOsPlatformVersion, OS_VERSION) == 1
                ) {
                    return Result.Failure(
                        "New js bundle required OS version ${info.minOsVersion?.platformVersion} or higher",
                    )
                }

                // 4. Check version upgrade
                if (info.version != null &&
                    compareVersions(info.version, currentBundleVersion) == 1
                ) {
                    // Without a prodBundle URL, bundle.js next to the production info.json is
                    // used.
                    val bundle = getBundle(info.prodBundle ?: "${BuildKonfig.BUNDLE_URL}/$BUNDLE_NAME")
                    loaded = true
                    return Result.Success(bundle, info)
                } else {
                    // Marking loaded here means a NoUpdates result also stops later calls in this
                    // process from asking the server again.
                    loaded = true
                    return Result.NoUpdates
                }
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown; every other error, including a non-JSON info response or a
            // bad bundle status, becomes a logged Failure.
            throw cause
        } catch (error: Throwable) {
            error.printStackTrace()
            logService.send(
                event = kotlinBundleLoadError(
                    eventName = "bundle-source-load-failed",
                    detail = error.message,
                    ctx = logContext(),
                ),
            )
            // Falls back to a fixed message when the thrown error has no message.
            Result.Failure(error.message ?: "unable to load js bundle")
        }
    }

    /**
     * Saves the JS bundle and info to disk cache asynchronously.
     */
    fun saveBundleToCache(bundle: String, info: Info) {
        // Fire-and-forget: the caller gets no result, and failures are only logged.
        coroutineScope.launch {
            try {
                // Outside dev mode, a cached info with the same version string skips both writes;
                // a null cached version equals a null new version and skips too.
                if (readInfoFromCache()?.version == info.version && !devMode) {
                    return@launch
                }
                // Bundle and info go to <cacheDir>/solrivia/bundle.js and
                // <cacheDir>/solrivia/info.json, the same paths the read methods use.
                val rootDir = Path(Path(cacheDir), CACHE_DIR)
                if (!fileSystem.exists(rootDir)) {
                    fileSystem.createDirectories(rootDir)
                }
                val bundlePath = Path(rootDir, BUNDLE_NAME)
                if (fileSystem.exists(bundlePath)) {
                    fileSystem.delete(bundlePath)
                }
                // The bundle is written before the info, and the info's version is what the next
                // save compares against.
                fileSystem.sink(bundlePath).buffered().use { sink ->
                    sink.writeString(bundle)
                }

                // An existing info file is deleted before the new info is written.
                val infoPath = Path(rootDir, INFO_NAME)
                if (fileSystem.exists(infoPath)) {
                    fileSystem.delete(infoPath)
                }

                fileSystem.sink(infoPath).buffered().use { sink ->
                    sink.writeString(
                        defaultJson.encodeToString(Info.serializer(), info),
                    )
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                cause.printStackTrace()
                logService.send(
                    event = kotlinSdkEvent(
                        eventName = "bundle-cache-write-failed",
                        message = cause.message,
                        ctx = logContext(),
                        num = 60001,
                    ),
                )
            }
        }
    }

    // The body is decoded without a status check, so an error page that is not valid Info JSON
    // throws and fails the load.
    private suspend fun getInfo(bundleUrl: String): Info {
        val response = httpClient.get("$bundleUrl/$INFO_NAME")
        return defaultJson.decodeFromString(Info.serializer(), response.bodyAsText())
    }

    // Takes the full bundle URL, not a base URL as getInfo does.
    private suspend fun getBundle(url: String): String {
        val response = httpClient.get(url)
        // An error status fails the load, so an error page is never taken for the bundle.
        check(response.status.isSuccess()) { "unable to load js bundle: HTTP ${response.status.value}" }
        return response.bodyAsText()
    }

    // Returns null both when no info is cached and when reading or decoding fails; only the
    // failure case is logged.
    private suspend fun readInfoFromCache(): Info? {
        val path = Path(Path(cacheDir, CACHE_DIR), INFO_NAME)
        return try {
            if (!fileSystem.exists(path)) return null
            val text = fileSystem.source(path).use { it.buffered().readString() }
            defaultJson.decodeFromString(Info.serializer(), text)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            logService.send(
                event = kotlinSdkEvent(
                    eventName = "info-cache-read-failed",
                    message = cause.message,
                    ctx = logContext(),
                    num = 60001,
                ),
            )
            null
        }
    }

    /** Bundle info as provided by the server */
    @Serializable
    data class Info(
        val version: String? = null,
        val minSdkVersion: MinSdk? = null,
        val minOsVersion: MinOs? = null,
        val supportBundle: Bundle? = null,
        val prodBundle: String? = null,
        val devBundle: String? = null,
        val appBundle: Bundle? = null,
    )

    // Keys match the server JSON; platformVersion picks the android or ios value by PLATFORM.
    @Serializable
    data class MinSdk(
        val android: String? = null,
        val ios: String? = null,
    ) {
        /**
         * Lazy because PLATFORM does not change within a process; any other platform gets null,
         * which skips the SDK check.
         */
        val platformVersion: String? by lazy {
            if (PLATFORM == "ios") {
                ios
            } else if (PLATFORM == "android") {
                android
            } else {
                null
            }
        }
    }

    // The Android minimum is read from the androidSdk key, unlike MinSdk's android key.
    @Serializable
    data class MinOs(
        val androidSdk: String? = null,
        val ios: String? = null,
    ) {
        /**
         * Returns the Android value for "android", the iOS value for "ios", and null elsewhere,
         * which skips the OS check.
         */
        val platformVersion: String? by lazy {
            if (PLATFORM == "ios") {
                ios
            } else if (PLATFORM == "android") {
                androidSdk
            } else {
                null
            }
        }
    }

    // Used for both appBundle and supportBundle; the inner map keys are matched by exact string.
    @Serializable
    data class Bundle(
        val android: Map<String, BundleInfo>? = null,
        val ios: Map<String, BundleInfo>? = null,
    ) {
        /**
         * Selects the per-platform map the same way as the version helpers, so lookups on an
         * unknown platform return null.
         */
        val platformBundle: Map<String, BundleInfo>? by lazy {
            if (PLATFORM == "ios") {
                ios
            } else if (PLATFORM == "android") {
                android
            } else {
                null
            }
        }
    }

    // load uses an entry only when both version and url are non-null.
    @Serializable
    data class BundleInfo(
        val version: String? = null,
        val url: String? = null,
    )

    // The state here is shared by every instance in the process.
    companion object {
        private const val CACHE_DIR = "solrivia"
        private const val BUNDLE_NAME = "bundle.js"
        private const val INFO_NAME = "info.json"

        /**
         * Prevents multiple bundle source instances from downloading the same bundle
         * within the same process/app launch.
         */
        private var loaded = false

        /**
         * limitedParallelism(1) lets at most one cache task run at a time, and SupervisorJob keeps
         * one failed task from cancelling the shared scope.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        private val coroutineScope: CoroutineScope by lazy {
            CoroutineScope(
                context = Dispatchers.IO.limitedParallelism(1) +
                    CoroutineName("SolriviaJsBundleSource") +
                    SupervisorJob(),
            )
        }

        /**
         * Clears the process-wide flag so that a later load call downloads again.
         */
        internal fun resetForTests() {
            loaded = false
        }
    }
}
