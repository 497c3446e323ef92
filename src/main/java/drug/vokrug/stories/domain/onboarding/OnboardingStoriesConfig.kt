/*
 * Onboarding settings read as JSON config: the stream tag, its local story id and an image-preload
 * flag.
 */
package drug.vokrug.stories.domain.onboarding

import drug.vokrug.config.IJsonConfig

data class OnboardingStoriesConfig(
    val streamOnboardingTag: String = "videostream_onboarding",
    val streamOnboardingLocalId: Long = 10_000,
    val needPreloadImages: Boolean = true,
) : IJsonConfig {
    override fun validate() = true
}
