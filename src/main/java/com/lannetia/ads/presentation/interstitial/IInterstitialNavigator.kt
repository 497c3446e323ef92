/*
 * Contract for showing an interstitial at a place; the result callback defaults to a no-op.
 */
package com.lannetia.ads.presentation.interstitial

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.domain.interstitial.InterstitialPlace

interface IInterstitialNavigator {
    fun tryShowInterstitial(place: InterstitialPlace, activity: FragmentActivity, onInterstitialShown: (ShowInterstitialResult) -> Unit = {})
}
