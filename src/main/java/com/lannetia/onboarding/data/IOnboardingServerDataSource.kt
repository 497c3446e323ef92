/*
 * Contract for onboarding traffic with the server: onboarding triggers are offered both as a
 * stream and as a nullable single value, and per-field trigger results and profile completeness
 * are sent back.
 */
package com.lannetia.onboarding.data

import drug.vokrug.account.domain.Field
import drug.vokrug.onboarding.OnboardingTrigger
import drug.vokrug.profile.ProfileFieldsFillIn

import io.reactivex.Flowable

interface IOnboardingServerDataSource {
    fun initListeningOnboardingTriggers()
    fun getOnboardingTriggersFlow(): Flowable<OnboardingTrigger>
    fun getOnboardingTrigger(): OnboardingTrigger?
    fun sendOnboardingTriggerResult(onboardingFields: Map<Field, Long>)
    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)
}
