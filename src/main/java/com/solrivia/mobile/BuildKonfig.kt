/*
 * Fixed SDK version, platform, JS environment and bundle host; the dev and production hosts are
 * identical.
 */
package com.solrivia.mobile

/**
 * Build-time SDK constants.
 */
object BuildKonfig {
    val VERSION: String = "2.2.3"
    val PLATFORM: String = "android"
    val JS_ENV: String = "prod"
    val BUNDLE_URL: String = "https://sdk.solrivia.com"
    val BUNDLE_URL_DEV: String = "https://sdk.solrivia.com"
}
