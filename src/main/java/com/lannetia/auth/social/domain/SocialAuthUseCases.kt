/*
 * Exposes the external-auth config entry as a stream, parsing its JSON into SocialAuthConfig so
 * subscribers see each update.
 */
package com.lannetia.auth.social.domain

import com.lannetia.auth.social.data.SocialAuthConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import io.reactivex.Flowable

class SocialAuthUseCases(
    private val configUseCases: IConfigUseCases
) {

    fun getSocialAuthStateFlow(): Flowable<SocialAuthConfig> {
        return configUseCases.getJsonFlow(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
    }

}
