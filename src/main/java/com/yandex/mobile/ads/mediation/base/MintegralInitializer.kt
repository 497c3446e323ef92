/*
 * Process-wide singleton that starts the Mintegral SDK and passes the result to every listener
 * waiting on it. Listeners queue under the lock while the SDK is not initialized. Each SDK
 * callback copies and clears the queue inside the lock, then notifies outside it, so listener code
 * runs without the lock held. After a success, later init calls answer at once. A failure leaves
 * the flag false, so the next init tries again.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

object MintegralInitializer {

    private val listeners = ArrayList<MintegralInitializerListener>()
    private val lock = Any()
    @Volatile private var initialized = false
    private val initCallback = object : SDKInitStatusListener {
        override fun onInitFail(msg: String) {
            synchronized(lock) {
                initialized = false
                listeners.toList().also {
                    listeners.clear()
                }
            }.forEach { it.onInitializeFailure(msg) }
        }

        override fun onInitSuccess() {
            synchronized(lock) {
                initialized = true
                listeners.toList().also { listeners.clear() }
            }.forEach { it.onInitializeSuccess() }
        }
    }

    fun init(
        appContext: Context,
        appId: String,
        appKey: String,
        consent: Boolean?,
        listener: MintegralInitializerListener
    ) {
        // Every call made before success reaches the SDK init, including calls made while an
        // earlier one is still pending.
        val shouldInitialize = synchronized(lock) {
            (!initialized).also {
                if (it) {
                    // The same listener is queued only once, so it is notified once per outcome.
                    if (!listeners.contains(listener)) listeners.add(listener)
                }
            }
        }

        if (shouldInitialize) {
            val sdk = MBridgeSDKFactory.getMBridgeSDK()

            // Consent status: 1 if the user has given consent, 0 otherwise
            val mbConfigurationMap = sdk.getMBConfigurationMap(appId, appKey)
            sdk.setConsentStatus(
                appContext,
                if (consent == true) 1 else 0
            )
            sdk.init(mbConfigurationMap, appContext, initCallback)
        } else {
            listener.onInitializeSuccess()
        }
    }

    /**
     * A removed listener is not notified when a pending initialization finishes.
     */
    fun removeListener(listener: MintegralInitializerListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    /**
     * Forgets queued listeners and any earlier success, so the next init runs the SDK
     * initialization again.
     */
    fun reset() {
        synchronized(lock) {
            listeners.clear()
            initialized = false
        }
    }

    interface MintegralInitializerListener {
        fun onInitializeSuccess()
        fun onInitializeFailure(errorMessage: String)
    }
}
