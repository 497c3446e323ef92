/*
 * Decides which onboarding step a user is shown by combining state kept in the repository with
 * remote A/B-test configs looked up for the current user, and logs step starts and finishes to
 * statistics. startOnboarding stores the state and starts the first step. Each
 * setOnboardingStepFinished then walks ONBOARDING_STEPS_ORDER to start the next applicable step,
 * so the state has to be stored before steps advance, or every step leads straight to FINISHED.
 * The class also decodes a server settings response to tell whether a profile lacks basic fields,
 * and maps the trigger's onboarding type to the fields it asks for. Most other methods pass
 * straight through to the repository.
 */
package com.lannetia.onboarding.domain

import io.reactivex.disposables.CompositeDisposable

import com.lannetia.onboarding.data.AuthOnboardingAdditionalFieldsABTestConfig
import com.lannetia.onboarding.data.AuthOnboardingConfig
import com.lannetia.onboarding.data.OnboardingGroupConfig

import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.OnboardingTrigger
import drug.vokrug.onboarding.ProfileFieldsWizardState
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

@UserScope
class OnboardingUseCasesImpl(
    private val repository: IOnboardingRepository,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases,
    private val authStatUseCase: IAuthStatUseCase,
) : IOnboardingUseCases, IDestroyable {

    companion object {
        /**
         * Setting code whose value in the server response is the profile fill-in bit mask read by
         * isEmptyProfile.
         */
        private const val FILL_PROFILE_SETTING_CODE: Long = 40L

        /**
         * This order decides which step comes next. getNextOnboardingStep takes the first
         * applicable entry after the current one. A step not listed here has nothing after it,
         * so it leads to FINISHED.
         */
        private val ONBOARDING_STEPS_ORDER = listOf(
            OnboardingStep.FILL_PROFILE_DATA,
            OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO,
            OnboardingStep.SETUP_PROFILE_PHOTO,
            OnboardingStep.SETUP_CITY,
            OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS,
            OnboardingStep.ANALYZE_CONTACTS,
            OnboardingStep.SEARCH,
            OnboardingStep.CHATS,
            OnboardingStep.EVENTS,
            OnboardingStep.BROADCAST,
            OnboardingStep.VIDEO_STREAMS,
            OnboardingStep.FINISHED
        )
    }

    private val compositeDisposable = CompositeDisposable()

    override fun getOnboardingScreenTrigger(): OnboardingTrigger? {
        return repository.getOnboardingScreenTrigger()
    }

    override fun getOnboardingStateFlow(): Flowable<OnboardingState> {
        return repository.getOnboardingStateFlow()
    }

    override fun getOnboardingStep(): Flowable<OnboardingStep> {
        return repository.getOnboardingStepFlow()
    }

    /**
     * The getSafeJson result is used without a null check, unlike the getJson calls below. The
     * enabled check runs first, so a disabled test never looks up the user's group.
     */
    override fun getProfileDataPhotoSelectionEnabled(): Boolean {
        val groupConfig = configUseCases.getSafeJson<AuthPhotoSelectionABTestConfig>(
            Config.AUTH_PHOTO_SELECTION_AB_TEST,
            AuthPhotoSelectionABTestConfig::class.java,
        ).takeIf { it.enabled }?.getConfig(userUseCases.getCurrentUserId())
        // A disabled test, or a user with no group, gets false.
        return groupConfig?.bottomSheetSelectionModeEnabled ?: false
    }

    /**
     * Reads predefinedDateOfBirth straight from the onboarding test config, with no per-user group
     * lookup.
     */
    override fun getDateOfBirthPredefiningState(): Boolean {
        return configUseCases.getSafeJson<AuthOnboardingConfig>(
            Config.ONBOARDING_AB_TEST,
            AuthOnboardingConfig::class.java
        )
            .predefinedDateOfBirth
    }

    /**
     * Logs the step as started and makes it the repository's current step, which getOnboardingStep
     * returns as a flow.
     */
    override fun setOnboradingStepStart(step: OnboardingStep) {
        UnifyStatistics.clientOnbordingStepStarted(step.toStatString())
        repository.storeOnboardingStep(step)
    }

    /**
     * The next step is started, and logged as started, before this step is logged as finished.
     * Finishing FINISHED starts FINISHED again, because no entry follows it in the order, and then
     * logs the overall onboarding finish.
     */
    override fun setOnboardingStepFinished(step: OnboardingStep) {
        val nextStep = getNextOnboardingStep(step)
        setOnboradingStepStart(nextStep)
        UnifyStatistics.clientOnbordingStepFinished(step.toStatString())
        if (OnboardingStep.FINISHED == step) {
            UnifyStatistics.clientOnboardingFinish()
        }
    }

    /**
     * Returns Enabled with the configured field list only when the config exists, the test is on,
     * the user's group has a config and that config turns the wizard on. Every other case returns
     * Disabled.
     */
    override fun getProfileFieldsWizardState(): ProfileFieldsWizardState {
        val currentUserId = userUseCases.getCurrentUserId()
        val config =
            configUseCases.getJson(
                configKey = Config.AUTH_ONBOARDING_ADDITIONAL_FIELDS_AB_TEST,
                clazz = AuthOnboardingAdditionalFieldsABTestConfig::class.java
            )
        return if (config !=  null && config.enabled) {
            val fieldConfig =
                config
                    .getConfig(currentUserId)
                    ?.config
            if (fieldConfig != null && fieldConfig.additionalFieldsWizardEnabled) {
                ProfileFieldsWizardState.Enabled(fieldConfig.fields)
            } else {
                ProfileFieldsWizardState.Disabled
            }
        } else {
            ProfileFieldsWizardState.Disabled
        }
    }

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        repository.sendProfileCompletenessInfo(info)
    }

    /**
     * Falls back to a default OnboardingGroupConfig when the config or the user's group is
     * missing, so callers never get null.
     */
    private fun getGroupConfig(): OnboardingGroupConfig {
        val onboardingConfig = configUseCases.getJson(
            Config.ONBOARDING_AB_TEST,
            AuthOnboardingConfig::class.java
        )
        val currentUserId = userUseCases.getCurrentUserId()
        val groupConfig =
            onboardingConfig?.getConfig(currentUserId)
        return groupConfig ?: OnboardingGroupConfig()
    }

    /**
     * Stores the state first because getNextOnboardingStep reads it back. For example,
     * fillProfileData=true with photo selection on starts FILL_PROFILE_DATA_AND_SETUP_PHOTO and
     * logs a RegistrationContinue screen open. fillProfileData=false goes straight to FINISHED and
     * logs no screen stat.
     */
    override fun startOnboarding(
        state: OnboardingState,
        openScreenFrom: String,
        statParam: String,
    ) {
        repository.storeOnboardingState(state)
        val step = if (state.fillProfileData) {
            val profileDataPhotoSelectionEnabled = getProfileDataPhotoSelectionEnabled()
            authStatUseCase.trackRegOpenScreen(
                "RegistrationContinue",
                openScreenFrom,
                statParam
            )
            if (profileDataPhotoSelectionEnabled) {
                OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO
            } else {
                OnboardingStep.FILL_PROFILE_DATA
            }
        } else {
            OnboardingStep.FINISHED
        }

        setOnboradingStepStart(step)
    }

    /**
     * Returns the first step after currentStep whose condition holds. For example, from
     * FILL_PROFILE_DATA_AND_SETUP_PHOTO with fillProfileData and photo selection on,
     * SETUP_PROFILE_PHOTO is skipped because it needs selection off, and SETUP_CITY is picked. If
     * currentStep is not in the list, dropWhile empties it and the result is FINISHED.
     */
    private fun getNextOnboardingStep(currentStep: OnboardingStep): OnboardingStep {
        val state = repository.getOnboardingState()
        return if (state != null) {
            // first applicable step after the current one
            ONBOARDING_STEPS_ORDER
                .dropWhile {
                    it != currentStep
                }
                .drop(1)
                .firstOrNull { step ->
                    val groupConfig = getGroupConfig()
                    val profileDataPhotoSelectionEnabled = getProfileDataPhotoSelectionEnabled()
                    when (step) {
                        // With photo selection on, the combined step takes the place of both
                        // FILL_PROFILE_DATA and SETUP_PROFILE_PHOTO, and SETUP_CITY is added.
                        OnboardingStep.FILL_PROFILE_DATA -> state.fillProfileData &&
                            !profileDataPhotoSelectionEnabled

                        OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO ->
                            state.fillProfileData &&
                                profileDataPhotoSelectionEnabled

                        OnboardingStep.SETUP_PROFILE_PHOTO -> state.setupProfilePhoto && groupConfig.choosePhoto &&
                            !profileDataPhotoSelectionEnabled

                        // Depends only on fillProfileData and not on the wizard config read by
                        // getProfileFieldsWizardState.
                        OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS -> state.fillProfileData

                        // Feature-tour steps come only on first login and only when the user's
                        // group enables them.
                        OnboardingStep.ANALYZE_CONTACTS -> state.firstLogin && groupConfig.analyzer
                        OnboardingStep.SEARCH -> state.firstLogin && groupConfig.search
                        OnboardingStep.BROADCAST -> state.firstLogin && groupConfig.broadcast
                        OnboardingStep.CHATS -> state.firstLogin && groupConfig.chats
                        OnboardingStep.EVENTS -> state.firstLogin && groupConfig.events
                        OnboardingStep.VIDEO_STREAMS -> state.firstLogin && groupConfig.streams
                        OnboardingStep.FINISHED -> true
                        OnboardingStep.SETUP_CITY -> state.fillProfileData && profileDataPhotoSelectionEnabled
                        else -> false
                    }
                }
                ?: OnboardingStep.FINISHED
        } else {
            // With no stored state, onboarding ends at once.
            OnboardingStep.FINISHED
        }
    }

    /**
     * True means the profile lacks at least one basic field.
     */
    override fun checkServerResponseForProfileCompleteness(data: Array<Any?>): Boolean {
        return isEmptyProfile(data)
    }

    @Suppress("UNCHECKED_CAST")
    private fun isEmptyProfile(data: Array<Any?>): Boolean {
        // data[0] holds setting codes, data[1] the matching values
        val settingsKeys = data.getOrNull(0) as? Array<Long> ?: emptyArray()
        // If the response has no fill-in code, the profile is not treated as empty.
        if (!settingsKeys.contains(FILL_PROFILE_SETTING_CODE)) {
            return false
        }
        // The mask is the value at the same index in data[1], parsed from a decimal string. For
        // example, codes [12, 40] with values ["5", "13"] give index 1 and mask 13.
        val index = settingsKeys.indexOf(FILL_PROFILE_SETTING_CODE)
        val fieldsBitMask =
            (data.getOrNull(1) as? Array<String> ?: emptyArray())[index].toLong()

        val filledFieldsOfProfile = getFieldsFilledInSet(fieldsBitMask)

        val defaultProfileFields = listOf(
            ProfileFieldsFillIn.NICK,
            ProfileFieldsFillIn.BIRTHDAY,
            ProfileFieldsFillIn.CITY,
            ProfileFieldsFillIn.SEX
        )

        // The profile counts as empty if nick, birthday, city or sex is missing from the mask. Any
        // extra filled fields make no difference.
        return !filledFieldsOfProfile.containsAll(defaultProfileFields)
    }

    /**
     * Keeps every enum value whose bit overlaps the mask, so a mask of 0 gives an empty set.
     */
    private fun getFieldsFilledInSet(fieldsBitMask: Long): Set<ProfileFieldsFillIn> {
        return ProfileFieldsFillIn
            .values()
            .filter { field -> (field.bit and fieldsBitMask) != 0L }
            .toSet()
    }

    /**
     * Picks the fields the trigger asks for from its onboarding type for the user's avatar status:
     * the blank fields, the photo field, or both. With no trigger, or any other type, an empty
     * list is stored.
     */
    override fun setupOnboardingTriggerFields() {
        val onboardingTrigger = getOnboardingScreenTrigger()
        val onboardingType = onboardingTrigger?.getOnboardingType(
            userUseCases.currentUserHasAvatar()
        )
        val fields = when (onboardingType) {
            OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS -> userUseCases.blankFields
            OnboardingStep.SETUP_PROFILE_PHOTO -> listOf(Field.USER_PHOTOS)
            OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS -> {
                userUseCases.blankFields + Field.USER_PHOTOS
            }

            else -> emptyList()
        }
        repository.setupOnboardingFields(fields)
    }

    /**
     * Both auth checks need the trigger to be at AFTER_LOGIN. The questionnaire shows for types
     * that include additional fields, and the photo picker for types that include a photo, so the
     * combined type shows both.
     */
    override fun showQuestionnaireOnAuth(hasAvatar: Boolean): Boolean {
        val onboardingTrigger = getOnboardingScreenTrigger()
        return if (onboardingTrigger != null) {
            onboardingTrigger.getOnboardingType(hasAvatar) in arrayOf(
                OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS,
                OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS
            ) &&
                onboardingTrigger.onboardingStep == OnboardingStep.AFTER_LOGIN
        } else {
            false
        }
    }

    override fun showPhotoSelectionOnAuth(hasAvatar: Boolean): Boolean {
        val onboardingTrigger = getOnboardingScreenTrigger()
        return if (onboardingTrigger != null) {
            onboardingTrigger.getOnboardingType(hasAvatar) in arrayOf(
                OnboardingStep.SETUP_PROFILE_PHOTO,
                OnboardingStep.SETUP_PROFILE_PHOTO_AND_ADDITIONAL_FIELDS
            ) &&
                onboardingTrigger.onboardingStep == OnboardingStep.AFTER_LOGIN
        } else {
            false
        }
    }

    override fun setOnboardingScreenTriggered() {
        repository.sendOnboardingTriggerResults()
    }

    override fun setOnboardingTriggerFieldResult(
        field: Field,
        isFilled: Boolean,
        isModified: Boolean,
    ) {
        repository.setOnboardingFieldResult(field, isFilled, isModified)
    }

    override fun getOnboardingTriggerFlow(): Flowable<OnboardingTrigger> {
        return repository.getOnboardingTriggerFlow()
    }

    /**
     * Disposes compositeDisposable, after which RxJava disposes anything added to it at once.
     */
    override fun destroy() {
        compositeDisposable.dispose()
    }
}
