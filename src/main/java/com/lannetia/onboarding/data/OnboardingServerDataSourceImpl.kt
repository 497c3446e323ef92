/*
 * Relays onboarding messages between the server data source and the rest of the app.
 * initListeningOnboardingTriggers subscribes to server message 381, parses each payload into an
 * OnboardingTrigger and pushes it into a BehaviorProcessor. That processor keeps the latest
 * trigger for synchronous reads and also serves as the trigger stream. sendOnboardingTriggerResult
 * reports the current trigger's screen and the field results back on 381, then replaces the
 * current trigger with a default one. destroy ends both the stream and the server subscription.
 */
package com.lannetia.onboarding.data

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.OnboardingTrigger
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import kotlin.reflect.safeCast

@NetworkScope
class OnboardingServerDataSourceImpl(
    private val serverDataSource: IServerDataSource
) : IOnboardingServerDataSource, IDestroyable {
    private val fillProfileStep = 40

    private val compositeDisposable = CompositeDisposable()
    private val onboardingTriggersProcessor = BehaviorProcessor.create<OnboardingTrigger>()

    /**
     * Adds up each field's bit starting from 0 and sends the total as a decimal string, so fields
     * with bits 1 and 4 give "5".
     */
    private fun getFieldsFilledInBitMask(fields: List<ProfileFieldsFillIn>) =
        fields.fold(0L) { acc, field -> acc + field.bit }.toString()

    // Flattens the fields into [id1, value1, id2, value2, ...]
    private fun mapToOnboardingResults(onboardingFields: Map<Field, Long>) =
        onboardingFields.flatMap { (field, value) -> listOf(field.id, value) }
            .toTypedArray()

    /**
     * Completing the processor ends every subscriber of getOnboardingTriggersFlow, and disposing
     * stops listening to the server.
     */
    override fun destroy() {
        onboardingTriggersProcessor.onComplete()
        compositeDisposable.dispose()
    }

    /**
     * Null until the first trigger arrives or a result is sent.
     */
    override fun getOnboardingTrigger(): OnboardingTrigger? = onboardingTriggersProcessor.value

    override fun getOnboardingTriggersFlow(): Flowable<OnboardingTrigger> = onboardingTriggersProcessor

    /**
     * Parsing runs inside map on the IO subscription. Each call adds one more subscription to the
     * same listen stream.
     */
    override fun initListeningOnboardingTriggers() {
        compositeDisposable.add(
            serverDataSource.listen(381)
                .map { parseOnboardingTrigger(it) }
                .subscribeOnIO()
                .subscribeWithLogError { onboardingTriggersProcessor.onNext(it) }
        )
    }

    override fun sendOnboardingTriggerResult(onboardingFields: Map<Field, Long>) {
        val currentTrigger = getOnboardingTrigger()
        // With no trigger received, nothing goes to the server, but a default trigger is still
        // emitted so that observers see the step end.
        if (currentTrigger == null) {
            onboardingTriggersProcessor.onNext(OnboardingTrigger())
            return
        }

        // Steps outside the eight listed ones fall back to code 0, the same as ANY_SCREEN.
        val currentAppScreen = mapStepToScreenCode(currentTrigger.onboardingStep)

        serverDataSource.requestWithIgnoreResult(
            381, currentAppScreen, mapToOnboardingResults(onboardingFields),
        )
        // Replacing the trigger means getOnboardingTrigger no longer returns the one just
        // answered.
        onboardingTriggersProcessor.onNext(OnboardingTrigger())
    }

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        // Sends request 80 with fillProfileStep, the mask string and false, and ignores the reply.
        serverDataSource.requestWithIgnoreResult(80, fillProfileStep, getFieldsFilledInBitMask(info), false)
    }

    // The first element is [screen code, onboarding types bitmask]
    @Suppress("UNCHECKED_CAST")
    private fun parseOnboardingTrigger(params: Array<Any>): OnboardingTrigger {

        // If the first element is missing or is not an array, the fallback is an empty array.
        // Destructuring that empty array throws inside map, and any non-Long element fails at the
        // unchecked cast.
        val (triggerAppScreen, triggerOnboardingTypesBitmask) =
            Array<Any>::class.safeCast(params.getOrNull(0)) as Array<Long>? ?: arrayOf()

        return OnboardingTrigger(
            mapScreenCodeToStep(triggerAppScreen),
            parseOnboardingTypesFromBitmask(triggerOnboardingTypesBitmask)
        )
    }

    private fun mapStepToScreenCode(onboardingStep: OnboardingStep): Long = when (onboardingStep) {
        OnboardingStep.ANY_SCREEN -> 0L
        OnboardingStep.AFTER_LOGIN -> 1L
        OnboardingStep.CHATS -> 2L
        OnboardingStep.SEARCH -> 3L
        OnboardingStep.BROADCAST -> 4L
        OnboardingStep.EVENTS -> 5L
        OnboardingStep.VIDEO_STREAMS -> 6L
        OnboardingStep.FRIENDS -> 7L
        else -> 0L
    }

    /**
     * Any code other than 0 through 7 becomes FINISHED.
     */
    private fun mapScreenCodeToStep(screenCode: Long): OnboardingStep = when (screenCode) {
        0L -> OnboardingStep.ANY_SCREEN
        1L -> OnboardingStep.AFTER_LOGIN
        2L -> OnboardingStep.CHATS
        3L -> OnboardingStep.SEARCH
        4L -> OnboardingStep.BROADCAST
        5L -> OnboardingStep.EVENTS
        6L -> OnboardingStep.VIDEO_STREAMS
        7L -> OnboardingStep.FRIENDS
        else -> OnboardingStep.FINISHED
    }

    /**
     * Every set bit that is known adds its step, in the map's insertion order. Mask 9 (1 plus 8)
     * gives SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS, then SETUP_PROFILE_ADDITIONAL_FIELDS. Bits
     * above 8 are ignored.
     */
    private fun parseOnboardingTypesFromBitmask(onboardingTypeBitmask: Long): List<OnboardingStep> =
        mapOf(
            1L to OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS,
            2L to OnboardingStep.SETUP_PROFILE_PHOTO,
            4L to OnboardingStep.FINISHED,
            8L to OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS,
        ).filter { it.key and onboardingTypeBitmask != 0L }
            .map { it.value }
}
