/*
 * Immutable audio message settings; every field has a default, so it can be built with no
 * arguments.
 */
package drug.vokrug.uikit.widget.keyboard.chat

data class AudioMessageConfigParams(
    val enabled: Boolean = true,
    val min: Int = 1000,
    val max: Int = 30000,
    val bitrate: Int = 16000,
    val sampleRate: Int = 16000,
    val channels: Int = 1
)
