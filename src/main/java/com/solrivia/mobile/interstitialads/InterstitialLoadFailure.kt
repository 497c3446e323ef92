/*
 * Failed interstitial load outcome carrying an error message.
 */
package com.solrivia.mobile.interstitialads

data class InterstitialLoadFailure(
    val error: String,
) : InterstitialLoadResult()
