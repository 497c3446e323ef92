/*
 * JSON-loaded switches for what a stream preview displays; amount and stream feature default to
 * on, sex/age to off.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.config.IJsonConfig

data class StreamPreviewConfig(
    val displayAmount: Boolean = true,
    val displaySexAge: Boolean = false,
    val displayStreamFeature: Boolean = true,
) : IJsonConfig {
    /**
     * Validation always passes, so any parsed values are used as they are.
     */
    override fun validate() = true
}
