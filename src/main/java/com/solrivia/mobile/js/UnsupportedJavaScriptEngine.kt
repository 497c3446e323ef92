/*
 * Supplies an engine that runs nothing. Every script evaluates to an empty JSON object, and start
 * and isStarted keep their interface defaults.
 */
package com.solrivia.mobile.js

/**
 * No-op JavaScriptEngine: evaluation always succeeds with "{}".
 */
internal class UnsupportedJavaScriptEngine : JavaScriptEngine {

    override fun close() {}

    /**
     * The script is ignored, and failure is never reported.
     */
    override suspend fun evaluateJavaScript(script: String): JavaScriptEngine.EvaluateResult =
        JavaScriptEngine.EvaluateSuccess(result = "{}")
}
