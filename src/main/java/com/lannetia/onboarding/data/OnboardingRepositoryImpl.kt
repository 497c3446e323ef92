/*
 * Keeps onboarding state and steps in replaying processors for the user scope, passes trigger
 * reads and reports through to the server data source, and records a result code per field.
 * Results are kept only for fields first registered with setupOnboardingFields;
 * sendOnboardingTriggerResults then sends the whole map with whatever codes it holds at that
 * moment.
 */
package com.lannetia.onboarding.data

import io.reactivex.processors.BehaviorProcessor
import com.lannetia.onboarding.domain.IOnboardingRepository

import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.OnboardingTrigger
import drug.vokrug.profile.ProfileFieldsFillIn


import io.reactivex.Flowable

@UserScope
class OnboardingRepositoryImpl(private val serverDataSource: IOnboardingServerDataSource) : IOnboardingRepository {

    // newly created, empty processors
    private val onboardingStepProcessor: BehaviorProcessor<OnboardingStep> = BehaviorProcessor.create()
    private val onboardingStateProcessor: BehaviorProcessor<OnboardingState> = BehaviorProcessor.create()
    /**
     * Maps each registered field to its result code; this map object itself is handed to the
     * server data source.
     */
    private val onboardingFieldsResult = mutableMapOf<Field, Long>()

    /**
     * Result codes: 1 filled and changed, 2 registered with no result yet, 0 not filled, 3 filled
     * without change.
     */
    private val onboardingFieldFilled = 1L
    private val onboardingFieldNotShownCode = 2L
    private var onboardingFieldNotFilled = 0L
    private val onboardingFieldAlreadyFilled = 3L

    override fun setupOnboardingFields(fields: List<Field>) {
        fields.forEach { onboardingFieldsResult[it] = onboardingFieldNotShownCode }
    }

    override fun getOnboardingTriggerFlow(): Flowable<OnboardingTrigger> {
        return serverDataSource.getOnboardingTriggersFlow()
    }

    override fun getOnboardingScreenTrigger(): OnboardingTrigger? = serverDataSource.getOnboardingTrigger()

    override fun getOnboardingState(): OnboardingState? {
        // Null until a state has been stored, because the processor starts empty.
        return onboardingStateProcessor.value
    }

    override fun storeOnboardingState(state: OnboardingState) {
        onboardingStateProcessor.onNext(state)
    }

    override fun storeOnboardingStep(onboardingStep: OnboardingStep) {
        onboardingStepProcessor.onNext(onboardingStep)
    }

    override fun getOnboardingStateFlow(): Flowable<OnboardingState> = onboardingStateProcessor

    override fun getOnboardingStepFlow(): Flowable<OnboardingStep> = onboardingStepProcessor

    override fun setOnboardingFieldResult(field: Field, isFilled: Boolean, isModified: Boolean) {
        onboardingFieldsResult.containsKey(field)
        field.toString()
        // Results for fields never passed to setupOnboardingFields are dropped.
        if (onboardingFieldsResult.containsKey(field)) {
            val oldFilledValue: Long? = onboardingFieldsResult[field]
            // Once a field is at 1 it stays there; e.g. a later call with isFilled false leaves it
            // unchanged.
            if (oldFilledValue == null || oldFilledValue != onboardingFieldFilled) {
                onboardingFieldsResult[field] =
                    when {
                        // isFilled with isModified false gives 3; isFilled false gives 0 whatever
                        // isModified is.
                        isFilled && isModified -> onboardingFieldFilled
                        isFilled && !isModified -> onboardingFieldAlreadyFilled
                        else -> onboardingFieldNotFilled
                    }
            }
        }
    }

    override fun sendOnboardingTriggerResults() {
        serverDataSource.sendOnboardingTriggerResult(onboardingFieldsResult)
    }

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        serverDataSource.sendProfileCompletenessInfo(info)
    }
}
