/*
 * Bundles the onboarding flags into one immutable value with data-class equality and copy.
 */
package drug.vokrug.auth.domain

data class OnboardingState(val fillProfileData: Boolean,
                           val setupProfilePhoto: Boolean,
                           val showAnalyzer: Boolean,
                           val firstLogin: Boolean,
                           val skipGeoUpdate: Boolean)
