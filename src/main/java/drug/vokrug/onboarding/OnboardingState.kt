/*
 * Four Boolean flags, passed to startOnboarding and emitted by getOnboardingStateFlow.
 */
package drug.vokrug.onboarding

data class OnboardingState(
    val fillProfileData: Boolean,
    val setupProfilePhoto: Boolean,
    val firstLogin: Boolean,
    val skipGeoUpdate: Boolean
)
