/*
 * Marks where the questionnaire was opened from: the default path or onboarding.
 */
package drug.vokrug.profile.presentation.questionnaire

enum class LaunchSource {
    DEFAULT,
    ONBOARDING,
}
