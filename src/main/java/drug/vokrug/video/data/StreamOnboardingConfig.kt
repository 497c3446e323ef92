/*
 * JSON config holding onboarding tips; validation accepts any content, including an empty tip
 * list.
 */
package drug.vokrug.video.data

import drug.vokrug.config.IJsonConfig

data class StreamOnboardingConfig(
    val tips: List<StreamOnboardingTipItemConfig> = emptyList(),
) : IJsonConfig {
    override fun validate(): Boolean = true
}
