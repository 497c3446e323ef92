/*
 * Fetches a push registration token as an RxJava Single. Firebase is reached only for the FCM
 * provider, and only when the core services report mobile services enabled; the token it returns
 * is emitted tagged as GOOGLE. Every other path fails the Single with an exception, and errors the
 * emitter can no longer deliver go to RxJava's global handler. Downstream work is shifted to the
 * IO scheduler.
 */
package com.lannetia.push.domain

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.services.MobileServiceProviders
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class PushUseCasesImpl(
        private val context: Context,
        private val servicesUseCases: ICoreServiceUseCases
): IPushUseCases {
    private companion object {
        private const val HCM = "HCM"
        private const val LEGACY_FCM = "FCM"
    }

    override fun requestRegistrationToken(oldGCMToken: String, serviceProvider: PushServiceProvider): Single<RegistrationToken> {
        // The lambda runs on each subscription, so every subscriber triggers its own token request
        // and nothing is cached between calls.
        return io.reactivex.internal.operators.single.SingleCreate<RegistrationToken>({ emitter ->
            when (serviceProvider) {
                PushServiceProvider.FCM -> {
                    // Checked first so Firebase is never queried when the core services report
                    // mobile services off.
                    if (servicesUseCases.isMobileServicesEnabled()) {
                        FirebaseMessaging
                                .getInstance()
                                .token
                                .addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        val token: String = task.result
                                        emitter.onSuccess(RegistrationToken(token, MobileServiceProviders.GOOGLE))
                                    } else {
                                        // The failed task's own exception is not forwarded, so
                                        // subscribers see only this NullPointerException whatever
                                        // the real cause was.
                                        val error = NullPointerException("token is empty")
                                        // errors the emitter can no longer deliver go to the global handler
                                        if (!emitter.tryOnError(error)) {
                                            RxJavaPlugins.onError(error)
                                        }
                                    }
                                }
                    } else {
                        val error = IllegalStateException("There is not services on devices")
                        if (!emitter.tryOnError(error)) {
                            RxJavaPlugins.onError(error)
                        }
                    }
                }
                else -> {
                    // GCM and HSM both end here, so asking for either always fails with the same
                    // error as a device without mobile services.
                    val error = IllegalStateException("There is not services on devices")
                    if (!emitter.tryOnError(error)) {
                        RxJavaPlugins.onError(error)
                    }
                }
            }
        })
                .observeOn(Schedulers.io())
    }
}
