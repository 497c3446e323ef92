/*
 * Yandex native settings: buffer limits and slot ids by key, size defaulting to large.
 */
package drug.vokrug.system.component.ads.yandex

data class YandexNativeAdConfig(
   val bufferConstraint: Map<String, Int> = emptyMap(),
   val slotsIds: Map<String, String> = emptyMap(),
   val size: String = "large"
)
