package com.solrivia.mobile.js

import kotlinx.serialization.Serializable

/**
 * JavaScript engine abstraction.
 *
 * The engine is responsible for executing JavaScript snippets and returning their string representation.
 */
interface JavaScriptEngine {
    /**
     * Defaults to true, so an engine that needs no startup can skip overriding this and start().
     */
    val isStarted: Boolean
        get() = true

    /**
     * Evaluate a JavaScript snippet and return its string result
     * (for example `JSON.stringify(someObject)` or a string constant).
     */
    suspend fun evaluateJavaScript(script: String): EvaluateResult
    suspend fun start() {
    }
    fun close()

    /**
     * Sealed, so a when over a result can cover success and failure with no else branch.
     */
    sealed class EvaluateResult
    data class EvaluateSuccess(val result: String): EvaluateResult()
    data class EvaluateFailure(val error: String): EvaluateResult()

    /**
     * Every field defaults to null, so keys missing from the decoded JSON leave the field null
     * instead of failing decoding.
     */
    @Serializable
    data class MinSdk(
        val android: String? = null,
        val ios: String? = null,
    )

    @Serializable
    data class Status(
        val loaded: Boolean? = null,
        val version: String? = null,
        val minSdkVersion: MinSdk? = null
    )
}
