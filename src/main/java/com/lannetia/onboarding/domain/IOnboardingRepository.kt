/*
 * Storage contract that the onboarding use cases pass most calls through to. It holds the
 * onboarding state, the current step and the trigger, and exposes them as one-off snapshots and as
 * flows. It also takes field results and profile completeness info.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.OnboardingTrigger
import drug.vokrug.profile.ProfileFieldsFillIn
import io.reactivex.Flowable

interface IOnboardingRepository {
    fun getOnboardingScreenTrigger(): OnboardingTrigger?
    fun getOnboardingStateFlow(): Flowable<OnboardingState>
    fun getOnboardingState(): OnboardingState?

    fun sendOnboardingTriggerResults()
    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)
    fun setOnboardingFieldResult(field: Field, isFilled: Boolean, isModified: Boolean)
    fun setupOnboardingFields(fields: List<Field>)
    /**
     * The use cases store the state before starting any step, because choosing the next step reads
     * it back through getOnboardingState.
     */
    fun storeOnboardingState(state: OnboardingState)
    fun storeOnboardingStep(onboardingStep: OnboardingStep)
    fun getOnboardingTriggerFlow(): Flowable<OnboardingTrigger>
    fun getOnboardingStepFlow(): Flowable<OnboardingStep>
}
