/*
 * Holds five untyped captured values plus a mode number b, and acts as a two-argument callback
 * whose behaviour depends on b; each mode casts the same slots c to g to different types. Mode 0
 * passes its captures and the native ad and error pair to MolocoMediationAdapter.c and returns
 * that result. Any other mode handles an interstitial creation result: on error it posts V0 to the
 * handler. On success it looks up what is stored under the unit id, posts a_2 and stops if that
 * entry is loaded, and otherwise destroys the old entry and loads the new ad.
 */
package com.applovin.mediation.adapters

import android.app.Activity
import android.os.Handler

import com.applovin.impl.V0
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd

class d_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val b: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Any b other than 0 takes the interstitial branch, so the slots must hold the types cast
        // below for that mode or the casts throw.
        when (b) {
            0 -> {
                return MolocoMediationAdapter.c(c as MolocoMediationAdapter, d as MaxAdFormat, e as MaxAdViewAdapterListener, f as MaxAdapterResponseParameters, g as Activity, p1 as NativeAd?, p2 as MolocoAdError.AdCreateError?)
            }
            else -> {
                val ad = p1 as InterstitialAd?
                val error = p2 as MolocoAdError.AdCreateError?

                val adUnitId = e as String
                val callback = g as MolocoUnityLoadCallback
                val handler = c as Handler

                if (error != null) {
                    handler.post(
                        V0(callback, adUnitId, error, 19),
                    )
                } else {
                    // With no error the ad argument must be present, since this non-null cast
                    // fails on null.
                    val newAd = ad as InterstitialAd
                    val registry = d as com.moloco.sdk.internal.unity_bridge.internal.e
                    // When nothing is stored under adUnitId the let is skipped and the new ad
                    // loads straight away.
                    registry.a.b[adUnitId]?.let { oldAd ->
                        if (oldAd.isLoaded) {
                            handler.post(
                                com.moloco.sdk.internal.unity_bridge.internal.a_2(callback, adUnitId, 0),
                            )
                            // An already loaded ad is kept; no new load is started.
                            return Unit
                        } else {
                            // An earlier entry that never finished loading is destroyed before the
                            // replacement loads.
                            oldAd.destroy()
                        }
                    }
                    // Loads with the string from f, handing b_2 the registry, unit id, new ad,
                    // handler and callback.
                    newAd.load(
                        f as String,
                        com.moloco.sdk.internal.unity_bridge.internal.b_2(
                            registry,
                            adUnitId,
                            newAd,
                            handler,
                            callback,
                        ),
                    )
                }
            }
        }

        return Unit
    }
}
