/*
 * Starts the JavaScript engine, runs the script's initContext.init with the parameters encoded as
 * JSON, and turns the reply into a Success or Failure result. Engine failures, replies that cannot
 * be decoded, and thrown exceptions all become Failure with a message, while coroutine
 * cancellation is rethrown.
 */
package com.solrivia.mobile

import com.solrivia.mobile.js.JavaScriptEngine
import com.solrivia.mobile.js.defaultJson
import com.solrivia.mobile.js.escapeForJs
import java.util.concurrent.CancellationException
import kotlinx.serialization.Serializable

class Initialization(private val javaScriptEngine: JavaScriptEngine) {

    sealed class Result {
        data class Failure(val error: String) : Result()
        object Success : Result()
    }

    suspend fun init(params: InitParams): Result {
        try {
            javaScriptEngine.start()
            // The JSON is escaped before it goes inside backticks, so it can sit in a JavaScript
            // template literal as one string argument.
            val evalInput = "initContext.init(`${defaultJson.encodeToString(InitParams.serializer(), params).escapeForJs()}`);"
            val evalResult = javaScriptEngine.evaluateJavaScript(evalInput)
            val initResult = when (evalResult) {
                is JavaScriptEngine.EvaluateSuccess -> try {
                    // Because error defaults to null, a reply of {} decodes with no error and so
                    // yields Success.
                    defaultJson.decodeFromString(InitResult.serializer(), evalResult.result)
                } catch (err: Throwable) {
                    err.printStackTrace()
                    InitResult(err.message ?: "unknown init error")
                }
                is JavaScriptEngine.EvaluateFailure -> InitResult(evalResult.error)
            }
            // Any non-null error, even an empty string, gives Failure.
            return initResult.error?.let { Result.Failure(it) } ?: Result.Success
        } catch (ex: CancellationException) {
            // Rethrown so that the Throwable catch below does not swallow coroutine cancellation.
            throw ex
        } catch(th: Throwable) {
            th.printStackTrace()
            return Result.Failure(th.message ?: "init error")
        }
    }

    @Serializable
    data class InitParams(
        val key: String,
        val sdkPlugin: String,
        val extra: Map<String, Comparable<*>>? = emptyMap(),
    )

    @Serializable
    data class InitResult(
        val error: String? = null
    )
}
