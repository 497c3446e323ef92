/*
 * Yandex ad settings: native config plus logging and debug indicator flags.
 */
package drug.vokrug.system.component.ads.yandex

data class YandexAdConfig(
    val native: YandexNativeAdConfig = YandexNativeAdConfig(),
    val enableLogging: Boolean = false,
    val enableDebugErrorIndicator: Boolean = false
)
