/*
 * Contract for asynchronously obtaining a push registration token from a provider.
 */
package com.lannetia.push.domain

import io.reactivex.Single

interface IPushUseCases {
    fun requestRegistrationToken(oldGCMToken: String, serviceProvider: PushServiceProvider): Single<RegistrationToken>
}
