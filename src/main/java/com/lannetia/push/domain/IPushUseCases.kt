package com.lannetia.push.domain

import yl.f0_2

interface IPushUseCases {
    /**
     * serviceProvider selects which push service is asked for the token.
     */
    fun requestRegistrationToken(oldGCMToken: String, serviceProvider: PushServiceProvider): f0_2<RegistrationToken>
}
