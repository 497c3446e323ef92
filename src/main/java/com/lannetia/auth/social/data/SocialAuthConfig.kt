/*
 * Groups per-provider auth settings read as one JSON config; each provider falls back to its own
 * default instance.
 */
package com.lannetia.auth.social.data

import drug.vokrug.config.IJsonConfig

data class SocialAuthConfig(
    val google: GoogleAuthConfig = GoogleAuthConfig(),
    val vk: VKAuthConfig = VKAuthConfig(),
    val facebook: FacebookAuthConfig = FacebookAuthConfig(),
    val ok: OKAuthConfig = OKAuthConfig(),
    val huawei: HuaweiAuthConfig = HuaweiAuthConfig(),
    val yandex: YandexAuthConfig = YandexAuthConfig(),
) : IJsonConfig {

    /**
     * Always returns true, whatever the field values.
     */
    override fun validate(): Boolean = true
}
