/*
 * Bridges ad operations to a JavaScript adService object run by JavaScriptEngine: each method
 * builds a JS call as text, wraps string arguments in backtick template literals after
 * escapeForJs, and evaluates it. load() waits for SDK init, merges the caller's parameters with
 * privacy params and custom props from InitParamsHolder, sends them as JSON, and decodes the reply
 * into LoadResult. Any error field, engine failure or exception becomes Result.Failure. Only load,
 * through escapeAndEvaluateJavaScript, calls javaScriptEngine.start() before evaluating; the other
 * methods evaluate directly.
 */
package com.solrivia.mobile.ads

import com.solrivia.mobile.SolriviaMobileInternal
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.PrivacyParams
import com.solrivia.mobile.ResponseData
import com.solrivia.mobile.ads.scene.Scene
import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * A null solriviaMobileInternal makes load return a Failure at once, before any wait or JS call.
 */
internal class AdService(
    private val solriviaMobileInternal: SolriviaMobileInternal?,
    private val javaScriptEngine: JavaScriptEngine
) {

    /**
     * load builds Failure only with non-null messages, falling back to "unknown error" when an
     * exception has none.
     */
    sealed class Result {
        data class Success(val loadResult: LoadResult) : Result()
        data class Failure(val error: String?) : Result()
    }

    @Serializable
    data class LoadParams(
        val adSize: AdSize? = null,
        val rewarded: Boolean? = false,
        val bidFloor: Double? = null,
        val placementName: String? = null,
        val testMode: Boolean? = null,
        val testGaid: String? = null,
        val userId: String? = null,
        val age: Int? = null,
        val gender: String? = null,
        /** Set to true only for bid-only loads, otherwise null. */
        val bidOnly: Boolean? = null
    ) {
        companion object {
            /**
             * A false bidOnly is stored as null, not false, matching the field's documented rule.
             */
            fun from(loadParams: com.solrivia.mobile.LoadParams, adSize: AdSize, rewarded: Boolean, bidOnly: Boolean = false) = LoadParams(
                adSize = adSize,
                rewarded = rewarded,
                bidFloor = loadParams.bidFloor,
                placementName = loadParams.placementName,
                testMode = loadParams.testMode,
                testGaid = loadParams.testGaid,
                userId = loadParams.userId,
                age = loadParams.age,
                gender = loadParams.gender,
                bidOnly = if (bidOnly) true else null
            )
        }
    }

    /** Payload sent to JS load(): LoadParams plus privacy params and custom props from InitParams. */
    @Serializable
    data class LoadPayload(
        val adSize: AdSize? = null,
        val rewarded: Boolean? = false,
        val bidFloor: Double? = null,
        val placementName: String? = null,
        val testMode: Boolean? = null,
        val testGaid: String? = null,
        val userId: String? = null,
        val age: Int? = null,
        val gender: String? = null,
        val privacyParams: PrivacyParams? = null,
        val customProps: Map<String, String>? = null,
        val bidOnly: Boolean? = null
    )

    /**
     * Decoded from the JS reply; a non-null error turns the whole load into a Failure even if
     * scenes are present.
     */
    @Serializable
    data class LoadResult(
        val responseInfo: ResponseData? = null,
        val scenes: List<Scene>? = null,
        val fallbackScene: Scene? = null,
        val error: String? = null
    )

    /**
     * T is reified so encodeToString can find its serializer at compile time. For JSON text J the
     * script is adService.<method>(JSON.parse(`escaped J`)), so JS rebuilds the object from the
     * string.
     */
    private suspend inline fun <reified T:Any> escapeAndEvaluateJavaScript(method: String, arg: T): JavaScriptEngine.EvaluateResult {
        val js = "adService.$method(JSON.parse(`${escapeForJs(defaultJson.encodeToString(arg))}`));"
        javaScriptEngine.start()
        return javaScriptEngine.evaluateJavaScript(js)
    }

    suspend fun load(params: LoadParams = LoadParams()): Result {
        return withContext(Dispatchers.IO) {
            try {
                val internal = solriviaMobileInternal ?: return@withContext Result.Failure("Solrivia SDK not initialized")
                // InitParamsHolder is read only after awaitInit returns.
                internal.awaitInit()
                // When no params are held, privacyParams and customProps go out as null.
                val props = InitParamsHolder.params
                val payload = LoadPayload(
                    adSize = params.adSize,
                    rewarded = params.rewarded,
                    bidFloor = params.bidFloor,
                    placementName = params.placementName,
                    testMode = params.testMode,
                    testGaid = params.testGaid,
                    userId = params.userId,
                    age = params.age,
                    gender = params.gender,
                    privacyParams = props?.privacyParams,
                    customProps = props?.customProps,
                    bidOnly = params.bidOnly
                )
                // A reply that does not decode as LoadResult throws, and the Throwable handler
                // below logs it with code 10002.
                val loadResult = when (val evaluateResult = escapeAndEvaluateJavaScript("load", payload)) {
                    is JavaScriptEngine.EvaluateSuccess -> {
                        run { defaultJson.decodeFromString<LoadResult>(evaluateResult.result) }
                    }
                    is JavaScriptEngine.EvaluateFailure -> {
                        // Engine failures are folded into a LoadResult so they pass through the
                        // same error check as JS-reported errors.
                        LoadResult(
                            scenes = null,
                            fallbackScene = null,
                            error = evaluateResult.error
                        )
                    }
                }
                loadResult.error?.let { Result.Failure(it) } ?: Result.Success(loadResult)
            } catch (e: CancellationException) {
                // Rethrown before the Throwable catch so coroutine cancellation still propagates
                // instead of becoming a Failure.
                throw e
            } catch (e: IllegalStateException) {
                // Any IllegalStateException from the try block is reported as not initialized,
                // with code 2.
                sendLog("bid-failed", 2, "Solrivia SDK not initialized")
                Result.Failure("Solrivia SDK not initialized")
            } catch (tr: Throwable) {
                sendLog("bid-failed", 10002, tr.message)
                Result.Failure(tr.message ?: "unknown error")
            }
        }
    }

    /**
     * Returns true only when evaluation succeeds; the JS return value itself is ignored.
     */
    suspend fun notifyBidWin(bidId: String): Boolean =
        javaScriptEngine.evaluateJavaScript("adService.notifyBidWin(`${escapeForJs(bidId)}`)") is JavaScriptEngine.EvaluateSuccess

    suspend fun notifyBidLoss(winnerBidId: String, loserBidId: String, secondPriceUsd: Double): Boolean {
        // JS receives the loser first, then the price, then the winner, unlike the Kotlin
        // parameter order. The price is inserted through Double.toString, so 0.5 gives 0.5 and
        // 0.0001 gives 1.0E-4, which JS also reads as a number.
        val js = "adService.notifyBidLoss(`${escapeForJs(loserBidId)}`, $secondPriceUsd, `${escapeForJs(winnerBidId)}`)"
        return javaScriptEngine.evaluateJavaScript(js) is JavaScriptEngine.EvaluateSuccess
    }

    suspend fun setDisplayedBid(bidId: String): Boolean {
        return javaScriptEngine.evaluateJavaScript("adService.setDisplayedBid(`${escapeForJs(bidId)}`)") is JavaScriptEngine.EvaluateSuccess
    }

    suspend fun releaseBid(bidId: String): Boolean {
        return javaScriptEngine.evaluateJavaScript("adService.releaseBid(`${escapeForJs(bidId)}`)") is JavaScriptEngine.EvaluateSuccess
    }

    /**
     * Null becomes the bare undefined token; any other string becomes an escaped template literal.
     */
    private fun String?.jsOrUndefined(): String {
        return if (this == null) "undefined" else "`${escapeForJs(this)}`"
    }

    suspend fun sendLog(
        event: String?,
        code: Int?,
        message: String?,
        value: Long? = null,
        extra: String? = null,
    ) {
        // These locals shadow the parameters with their JS text forms. For example,
        // sendLog("bid-failed", 2, "x") evaluates adService.sendEvent with the escaped event and
        // message, 2, and undefined twice, passing extra before value.
        val code = code?.toString() ?: "undefined"
        val message = message.jsOrUndefined()
        val eventName = event.jsOrUndefined()
        val extra = extra.jsOrUndefined()
        val value = value?.toString() ?: "undefined"
        val js =
            "adService.sendEvent($eventName, $code, $message, $extra, $value)"
        javaScriptEngine.evaluateJavaScript(js)
    }

    suspend fun onDestroy() {
        // Only a failure is reported, through println; there is no result to return.
        val response = javaScriptEngine.evaluateJavaScript("adService.onDestroy()")
        if (response is JavaScriptEngine.EvaluateFailure) {
            println("Solrivia: AdService.onDestroy failed: ${response.error}")
        }
    }

    /**
     * This and the following lifecycle hooks discard the evaluation result.
     */
    suspend fun onAdLoad() {
        javaScriptEngine.evaluateJavaScript("adService.onAdLoad()")
    }

    suspend fun onAdDisplay() {
        javaScriptEngine.evaluateJavaScript("adService.onAdDisplay()")
    }

    suspend fun onAdClick() {
        javaScriptEngine.evaluateJavaScript("adService.onAdClick()")
    }

    suspend fun onAdClose() {
        javaScriptEngine.evaluateJavaScript("adService.onAdClose()")
    }

    suspend fun onAdError(error: String) {
        javaScriptEngine.evaluateJavaScript("adService.onAdError(`${escapeForJs(error)}`)")
    }

    /**
     * A null error reaches JS as undefined.
     */
    suspend fun onSceneClick(scene: Int, error: String?) {
        javaScriptEngine.evaluateJavaScript("adService.onSceneClick($scene, ${error.jsOrUndefined()})")
    }

    suspend fun onSceneElementClick(scene: Int, element: Int) {
        javaScriptEngine.evaluateJavaScript("adService.onSceneElementClick($scene, $element)")
    }

    suspend fun onSceneError(scene: Int, error: String?) {
        // A null error is interpolated as the text null inside the template literal. JS therefore
        // receives the string "null" here, whereas onSceneClick passes undefined.
        javaScriptEngine.evaluateJavaScript("adService.onSceneError($scene, `${error?.let { escapeForJs(it) }}`)")
    }
}
