/*
 * JSON config holding review-mode flags, all false by default; validate accepts any values.
 */
package drug.vokrug.reviewmode

import drug.vokrug.config.IJsonConfig

data class ReviewModeConfig(
    val reviewEnabled: Boolean = false,
    val showStreamPreview: Boolean = false,
    val agreementDefaultCheckedStata: Boolean = false
) : IJsonConfig {
    override fun validate(): Boolean = true
}
