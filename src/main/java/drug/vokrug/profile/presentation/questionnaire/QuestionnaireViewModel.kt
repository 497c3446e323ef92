/*
 * Drives a step-by-step questionnaire over a list of profile fields, turning view intents into
 * navigation actions and screen states. The field list and the first field come lazily from the
 * SavedStateHandle or the user use cases, and selectedStepIndex walks through that list. Each step
 * emits a GoToFieldFragment action on the PublishProcessor and a copied state on the
 * BehaviorProcessor. Actions sent with no subscriber are lost, while the latest state is replayed
 * to each new subscriber. LoadInitialQuestion is expected first, and Close or leaving the last
 * question marks the onboarding step finished.
 */
package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import drug.vokrug.account.domain.Field
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.ProfileHeightParams

class QuestionnaireViewModel(
    private val userUseCases: IUserUseCases,
    private val onboardingUseCases: IOnboardingUseCases,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Picks the first defined field, else the field whose id matches the saved FIRST_BLANK_FIELD
     * id, else MARITAL_STATE, so the result is never null.
     */
    private val firstBlankField by lazy {
        definedFields?.firstOrNull() ?: Field.values().find { field ->
            field.id == savedStateHandle.get<Long>(FIRST_BLANK_FIELD)
        } ?: Field.MARITAL_STATE
    }
    /**
     * Puts firstBlankField at index 0 and drops its other copies, so the list holds at least one
     * item; for example, [A, B, C] with first field B gives [B, A, C].
     */
    private val blankFields by lazy {
        (definedFields ?: userUseCases.blankFields)
            .filter { it != firstBlankField }
            .toMutableList().apply { add(0, firstBlankField) }
    }
    private val statSource by lazy { savedStateHandle.get<String>(STAT_SOURCE) ?: DEFAULT_STAT_SOURCE }
    private val launchSource by lazy { savedStateHandle.get<LaunchSource>(LAUNCH_SOURCE) ?: LaunchSource.DEFAULT }
    /**
     * Built on first access, normally while selectedStepIndex is still 0, so it describes the
     * first question; INTEREST_TAGS starts with next disabled and the sub-header on.
     */
    private val defaultViewState by lazy {
        QuestionnaireViewState(
            initialized = false,
            progressBarValue = progressBarValue,
            progressBarVisible = blankFields.isNotEmpty(),
            isLastQuestion = nextQuestion == null,
            isFirstQuestion = previousQuestion == null,
            goNextAvailable = firstBlankField != Field.INTEREST_TAGS,
            subHeaderEnabled = firstBlankField == Field.INTEREST_TAGS,
            subHeaderText = ""
        )
    }
    private val actionsProcessor: io.reactivex.processors.PublishProcessor<QuestionnaireAction> = io.reactivex.processors.PublishProcessor.create()
    private val viewStateProcessor: io.reactivex.processors.BehaviorProcessor<QuestionnaireViewState> by lazy {
        io.reactivex.processors.BehaviorProcessor.createDefault(defaultViewState)
    }

    /**
     * Index into blankFields of the question on screen; only the next and previous handlers change
     * it, and it lives in memory rather than in savedStateHandle.
     */
    private var selectedStepIndex = 0

    val actionsFlow: io.reactivex.Flowable<QuestionnaireAction> get() = actionsProcessor
    val viewStateFlow: io.reactivex.Flowable<QuestionnaireViewState> get() = viewStateProcessor
    val heightParams: ProfileHeightParams get() = userUseCases.getProfileHeightParams()

    /**
     * Reads the saved id list again on each access and maps each id to a Field; ids with no
     * matching Field are dropped, and a missing key gives null.
     */
    private val definedFields get() = savedStateHandle.get<ArrayList<Int>>(DEFINED_FIELDS)?.mapNotNull { fieldId ->
        Field.values().firstOrNull { it.id == fieldId.toLong() }
    }

    private val nextQuestion get() = blankFields.getOrNull(selectedStepIndex + 1)
    private val previousQuestion get() = blankFields.getOrNull(selectedStepIndex - 1)
    /**
     * Percent of questions passed: with 4 fields, index 1 gives 1 / 4 * 100 = 25, and the last
     * index gives 75, so the bar never shows 100.
     */
    private val progressBarValue get() = if (blankFields.isEmpty()) 0 else (selectedStepIndex.toFloat() / blankFields.size * 100).toInt()

    /**
     * Single entry point for view intents; each intent maps to one private handler.
     */
    fun execute(intent: QuestionnaireIntents) {
        when (intent) {
            QuestionnaireIntents.Close -> finish()
            QuestionnaireIntents.LoadInitialQuestion -> onLoadInitialQuestion()
            QuestionnaireIntents.LoadNextQuestion -> onLoadNextQuestion()
            QuestionnaireIntents.LoadPreviousQuestion -> onLoadPreviousQuestion()
            is QuestionnaireIntents.SetNextButtonAvailable -> onSetNextButtonAvailable(available = intent.available)
            is QuestionnaireIntents.SetSubHeaderState -> onSetSubHeaderState(state = intent.state)
        }
    }

    private fun onLoadInitialQuestion() {
        // The onboarding trigger fields are set up before the first field fragment is requested.
        onboardingUseCases.setupOnboardingTriggerFields()

        actionsProcessor.onNext(
            QuestionnaireAction.GoToFieldFragment(
                field = firstBlankField,
                fieldAppearance = FieldAppearance.RIGHT,
                statSource = statSource
            )
        )
        // Only initialized flips here; the rest of the default state stays as it was built for the
        // first question.
        with(viewStateProcessor.value) {
            viewStateProcessor.onNext(
                this?.copy(initialized = true)
            )
        }
    }

    private fun onLoadNextQuestion() {
        val viewState: QuestionnaireViewState? = viewStateProcessor.value
        // On the last question, the screen closes only if next is allowed; a null or disabled
        // state keeps the user on that question.
        if (nextQuestion == null) {
            if (viewState?.goNextAvailable == true) finish()
        } else if (viewState?.goNextAvailable != false) {
            // Moves on when there is no state yet or going next is allowed
            selectedStepIndex++
            val field = blankFields.getOrNull(selectedStepIndex) ?: firstBlankField
            // Landing on INTEREST_TAGS disables next until a SetNextButtonAvailable intent enables
            // it again.
            viewStateProcessor.onNext(
                viewState?.copy(
                    progressBarValue = progressBarValue,
                    progressBarVisible = blankFields.isNotEmpty(),
                    isLastQuestion = nextQuestion == null,
                    isFirstQuestion = previousQuestion == null,
                    goNextAvailable = field != Field.INTEREST_TAGS
                )
            )
            actionsProcessor.onNext(
                QuestionnaireAction.GoToFieldFragment(
                    field = field,
                    fieldAppearance = FieldAppearance.RIGHT,
                    statSource = statSource
                )
            )
        }
    }

    private fun onLoadPreviousQuestion() {
        val viewState: QuestionnaireViewState? = viewStateProcessor.value
        // Does nothing on the first question; otherwise it steps back and asks for the field to
        // appear from the LEFT.
        if (previousQuestion != null) {
            selectedStepIndex--
            val field = blankFields.getOrNull(selectedStepIndex) ?: firstBlankField
            viewStateProcessor.onNext(
                viewState?.copy(
                    progressBarValue = progressBarValue,
                    progressBarVisible = blankFields.isNotEmpty(),
                    isLastQuestion = nextQuestion == null,
                    isFirstQuestion = previousQuestion == null,
                    goNextAvailable = field != Field.INTEREST_TAGS
                )
            )
            actionsProcessor.onNext(
                QuestionnaireAction.GoToFieldFragment(
                    field = field,
                    fieldAppearance = FieldAppearance.LEFT,
                    statSource = statSource
                )
            )
        }
    }

    /**
     * Lets the current field fragment switch the next button on or off, which also controls
     * whether the last question can finish.
     */
    private fun onSetNextButtonAvailable(available: Boolean) =
        viewStateProcessor.onNext(
            viewStateProcessor.value?.copy(
                goNextAvailable = available
            )
        )

    /**
     * Only Enabled carries text; any other state turns the sub-header off and clears its text to
     * an empty string.
     */
    private fun onSetSubHeaderState(state: QuestionnaireSubHeaderState) =
        with(viewStateProcessor.value) {
            viewStateProcessor.onNext(
                this?.copy(
                    subHeaderEnabled = state is QuestionnaireSubHeaderState.Enabled,
                    subHeaderText = (state as? QuestionnaireSubHeaderState.Enabled)?.text.orEmpty()
                )
            )
        }

    /**
     * Shared by Close and by leaving the last question: the onboarding step and screen trigger are
     * recorded before Finish is emitted to the view.
     */
    private fun finish() {
        onboardingUseCases.setOnboardingStepFinished(step = OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS)
        onboardingUseCases.setOnboardingScreenTriggered()
        actionsProcessor.onNext(QuestionnaireAction.Finish)
    }

    /**
     * Keys for the SavedStateHandle arguments read above; DEFAULT_STAT_SOURCE is used when no stat
     * source is passed.
     */
    companion object {
        const val DEFINED_FIELDS = "definedFields"
        const val FIRST_BLANK_FIELD = "firstBlankField"
        const val STAT_SOURCE = "statSource"
        const val LAUNCH_SOURCE = "launchSource"

        private const val DEFAULT_STAT_SOURCE = "wizard"
    }
}
