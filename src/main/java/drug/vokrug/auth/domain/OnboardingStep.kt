/*
 * Enumerates the onboarding stages, with FINISHED among them.
 */
package drug.vokrug.auth.domain

enum class OnboardingStep {
    FINISHED,
    FILL_PROFILE_DATA,
    SETUP_PROFILE_PHOTO,
    ANALYZE_CONTACTS
}
