/*
 * Holds Yandex ad settings; logging and the debug error indicator default to off.
 */
package com.lannetia.ads.domain

data class YandexAdConfig(
    val native: YandexNativeAdConfig = YandexNativeAdConfig(),
    val enableLogging: Boolean = false,
    val enableDebugErrorIndicator: Boolean = false
)
