/*
 * Exception for interstitial failures; its message is required, never null.
 */
package com.lannetia.ads.presentation.interstitial

class InterstitialException(
    override val message: String,
) : Exception(message)
