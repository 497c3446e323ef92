/*
 * Sealed base for interstitial load outcomes such as success and failure.
 */
package com.solrivia.mobile.interstitialads

sealed class InterstitialLoadResult
