/*
 * Text-to-speech settings nested in StreamingConfig, with four default showcase prices and a price
 * range of 5 to 4000.
 */
package drug.vokrug.video.domain

data class TextToSpeechConfig(
    val newTextToSpeechNotificationVolumeLevel: Float = 0.6f,
    val ttsTtlAfterScroll: Long = 5000L,
    val minTtsPrice: Long = 5L,
    val ttsShowcase: List<Long> = listOf(60L, 130L, 900L, 5000L),
    val ttsEnabledV30: Boolean = false,
    val lowVolumeLevel: Float = 0.4f,
    val maxTtsPrice: Long = 4000L
)
