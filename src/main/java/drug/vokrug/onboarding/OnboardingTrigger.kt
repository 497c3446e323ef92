/*
 * Reduces a list of requested onboarding steps to the one step to run, chosen by whether the user
 * has an avatar; the first call fixes the answer, and later calls return it whatever hasAvatar
 * they pass.
 */
package drug.vokrug.onboarding

/**
 * The cached type is a body property, so equals, hashCode and copy ignore it and a copy starts
 * unresolved.
 */
data class OnboardingTrigger(
    val onboardingStep: OnboardingStep = OnboardingStep.FINISHED,
    private val onboardingTypes: List<OnboardingStep> = listOf(OnboardingStep.FINISHED),
) {
    // Resolved lazily on the first getOnboardingType call and cached afterwards
    private var onboardingType: OnboardingStep = OnboardingStep.ANY_SCREEN

    /**
     * Full means the combined step is listed, or both of its parts are listed separately.
     */
    private fun isFullOnboarding() = (onboardingTypes.contains(OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS)
            || onboardingTypes.containsAll(listOf(OnboardingStep.SETUP_PROFILE_PHOTO, OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS))
            )

    fun getOnboardingType(hasAvatar: Boolean): OnboardingStep {
        // No branch below yields ANY_SCREEN, so once resolved the value is never recomputed.
        if (onboardingType != OnboardingStep.ANY_SCREEN) return onboardingType
        onboardingType = if (isFullOnboarding()) {
            if (!hasAvatar) {
                OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS
            } else {
                OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS
            }
        } else if (onboardingTypes.contains(OnboardingStep.SETUP_PROFILE_PHOTO)) {
            if (hasAvatar) {
                OnboardingStep.FINISHED
            } else {
                OnboardingStep.SETUP_PROFILE_PHOTO
            }
        } else if (onboardingTypes.contains(OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS)) {
            OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS
        } else OnboardingStep.FINISHED
        return onboardingType
    }
}
