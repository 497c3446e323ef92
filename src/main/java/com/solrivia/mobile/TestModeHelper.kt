/*
 * Resolves an optional test-mode flag to a possibly null result.
 */
package com.solrivia.mobile

interface TestModeHelper {
    fun isTestMode(testMode: Boolean?): Boolean?
}
