/*
 * Forwards interstitial show lifecycle events to a Unity-side show callback. Each event is posted
 * as a runnable on the supplied handler, so the callback runs on that handler's thread and not the
 * caller's. Success, click and hide share one runnable type and are told apart by a ShowEvent
 * value. Failure uses its own runnable, which carries the error instead of an ad.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class UnityInterstitialShowListener(
    private val mainHandler: Handler,
    private val showCallback: MolocoUnityShowCallback
) : InterstitialAdShowListener {
    /**
     * A successful show is reported to the callback as an IMPRESSION event.
     */
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        mainHandler.post(
            ShowEventRunnable(
                showCallback = showCallback,
                molocoAd = molocoAd,
                eventType = ShowEvent.IMPRESSION
            )
        )
    }

    /**
     * The failure runnable gets no ad, only the error.
     */
    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        mainHandler.post(
            ShowFailedRunnable(
                showCallback = showCallback,
                molocoAdError = molocoAdError
            )
        )
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        mainHandler.post(
            ShowEventRunnable(
                showCallback = showCallback,
                molocoAd = molocoAd,
                eventType = ShowEvent.CLICK
            )
        )
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        mainHandler.post(
            ShowEventRunnable(
                showCallback = showCallback,
                molocoAd = molocoAd,
                eventType = ShowEvent.HIDDEN
            )
        )
    }
}
