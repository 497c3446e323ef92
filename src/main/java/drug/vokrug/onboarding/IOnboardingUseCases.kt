/*
 * Defines the onboarding contract: calls that mark steps started or finished, record trigger-field
 * results and decide what auth shows, plus Flowable streams of triggers, states and steps.
 */
package drug.vokrug.onboarding

import drug.vokrug.account.domain.Field
import drug.vokrug.profile.ProfileFieldsFillIn
import io.reactivex.Flowable

interface IOnboardingUseCases {

    fun setOnboradingStepStart(step: OnboardingStep)
    fun startOnboarding(state: OnboardingState, openScreenFrom: String, statParam: String = "")
    fun setOnboardingStepFinished(step: OnboardingStep)
    fun setupOnboardingTriggerFields()
    fun setOnboardingTriggerFieldResult(field: Field, isFilled: Boolean, isModified: Boolean)
    fun setOnboardingScreenTriggered()
    /**
     * Takes raw server data as an array of nullable values and reduces it to a Boolean verdict.
     */
    fun checkServerResponseForProfileCompleteness(data: Array<Any?>): Boolean
    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)
    /**
     * Both auth checks take only the avatar flag as input.
     */
    fun showQuestionnaireOnAuth(hasAvatar: Boolean): Boolean
    fun showPhotoSelectionOnAuth(hasAvatar: Boolean): Boolean
    fun getOnboardingTriggerFlow(): Flowable<OnboardingTrigger>
    fun getOnboardingStateFlow(): Flowable<OnboardingState>
    fun getProfileFieldsWizardState(): ProfileFieldsWizardState
    /**
     * Unlike the Flowable getters, this returns a single nullable trigger, so callers must handle
     * null.
     */
    fun getOnboardingScreenTrigger(): OnboardingTrigger?
    fun getOnboardingStep(): Flowable<OnboardingStep>
    fun getDateOfBirthPredefiningState(): Boolean
    fun getProfileDataPhotoSelectionEnabled(): Boolean
}
