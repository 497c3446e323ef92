/*
 * Starts the Vungle SDK and passes its result to every VungleInitCallback that is waiting for it.
 * init first applies the privacy settings and requires an app id. If the SDK is not yet
 * initialized, it starts initialization and queues the callback; otherwise it reports success at
 * once. SDK results are posted to the main looper, where each queued callback is notified and the
 * queue is then emptied.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

import java.util.concurrent.CopyOnWriteArrayList

internal class VungleInitializer(private val vungleUserDataConfigurator: VungleUserDataConfigurator) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Iteration over a copy-on-write list uses a snapshot, so removeListener or init can change
     * the list while notification is running.
     */
    private val callbacks = CopyOnWriteArrayList<VungleInitCallback>()
    private val sdkInitCallback = object : InitCallback {
        override fun onSuccess() {
            handler.post {
                notifySuccessCallbacks(this@VungleInitializer)
            }
        }

        override fun onError(exception: VungleException) {
            handler.post {
                notifyErrorCallbacks(this@VungleInitializer, exception)
            }
        }

        override fun onAutoCacheAdAvailable(placementId: String?) {}
    }

    fun init(
        vungleMediationDataParser: VungleMediationDataParser,
        context: Context,
        initCallback: VungleInitCallback
    ) {
        vungleUserDataConfigurator.configureUserPrivacyPolicy(vungleMediationDataParser)

        // A missing identifier or appId throws IllegalArgumentException, after the privacy policy
        // has already been applied.
        val appId = requireNotNull(vungleMediationDataParser.parseVungleIdentifiers()?.appId) { "appId is null" }
        if (!Vungle.isInitialized()) {
            Vungle.init(appId, context.applicationContext, sdkInitCallback)
            // The list keeps duplicates, so the same callback queued twice is notified twice.
            callbacks += initCallback
        } else {
            initCallback.onSuccess()
        }
    }

    fun removeListener(initCallback: VungleInitCallback) {
        callbacks.remove(initCallback)
    }

    private fun notifySuccessCallbacks(initializer: VungleInitializer) {
        initializer.callbacks.forEach {
            it.onSuccess()
        }
        // Clearing the list after notifying means each queued callback receives exactly one
        // result; later init calls must queue again.
        initializer.callbacks.clear()
    }

    private fun notifyErrorCallbacks(initializer: VungleInitializer, exception: VungleException) {
        initializer.callbacks.forEach {
            it.onError(exception)
        }
        initializer.callbacks.clear()
    }

    interface VungleInitCallback {

        fun onSuccess()

        fun onError(exception: Exception)
    }
}
