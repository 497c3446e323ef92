/*
 * Bridges interstitial load results to a Unity-side load callback. On success it first records the
 * ad in the shared cache under its ad unit id. Success and failure are each reported by posting a
 * runnable to the supplied handler, so the callback runs on that handler's thread and not the
 * caller's.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class UnityInterstitialLoadListener(
    private val adCache: AdCache,
    private val adUnitId: String,
    private val interstitialAd: InterstitialAd,
    private val mainHandler: Handler,
    private val loadCallback: MolocoUnityLoadCallback
) : AdLoad.Listener {
    /**
     * A failure leaves the cache untouched and only reports the error.
     */
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        mainHandler.post(
            LoadFailedRunnable(
                loadCallback = loadCallback,
                adUnitId = adUnitId,
                molocoAdError = molocoAdError
            )
        )
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // The cache is written before the success runnable is posted, so the ad is already stored
        // under adUnitId when the callback runs.
        adCache.interstitialAds[adUnitId] = interstitialAd

        mainHandler.post(
            LoadSuccessRunnable(
                loadCallback = loadCallback,
                adUnitId = adUnitId
            )
        )
    }
}
