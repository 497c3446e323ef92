/*
 * Keeps the state of the add-goal bottom sheet: a goal title and a diamond amount limited by
 * configured bounds, with a caption that shows either an approximate currency value or a bound
 * error. The UI calls `sendIntent`, which is passed to it inside the state. Each handler copies
 * the current state and writes it back to the Compose `MutableState`. All amount changes go
 * through `handleChangeDiamondsAmount`, which clamps the maximum, picks the caption and recomputes
 * which buttons are enabled. Adding a goal publishes `true`, and the fragment observes it through
 * `isDismissedFlow` and dismisses.
 */
package drug.vokrug.video.presentation.goals.addgoal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.video.domain.streamgoal.StreamingGoalConfig
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import io.reactivex.processors.PublishProcessor
import kotlin.math.roundToInt
import io.reactivex.Flowable

class AddStreamGoalBsViewModel(
    private val statSource: String,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val streamingGoalStatsUseCase: IStreamingGoalStatsUseCase,
    private val configUseCases: IConfigUseCases,
    private val withdrawalUseCase: WithdrawalUseCase
): ViewModel(), IAddStreamGoalBsViewModel {

    /**
     * This must stay declared above `viewState`: `prepareViewState` reads it while the constructor
     * runs, and the lazy delegate must already exist by then.
     */
    private val streamingGoalsConfig by lazy { configUseCases.getSafeJson(Config.STREAMING_GOAL, StreamingGoalConfig::class.java) }

    /**
     * A `PublishProcessor` does not replay, so only subscribers present at emission time receive
     * the dismissal.
     */
    private val dismissProcessor = PublishProcessor.create<Boolean>()

    override val viewState: MutableState<AddStreamGoalViewState> = mutableStateOf(prepareViewState())

    fun sendIntent(
        intent: AddStreamGoalBottomSheetIntent,
    ) {
        return when (intent) {
            is AddStreamGoalBottomSheetIntent.ChangeDiamondsAmount -> onDiamondsAmountChange(intent.input)
            is AddStreamGoalBottomSheetIntent.ChangeGoalInput -> onGoalInputChanged(intent.input)
            AddStreamGoalBottomSheetIntent.DecrementGoalDiamonds -> decrementGoalDiamonds()
            AddStreamGoalBottomSheetIntent.IncrementGoalDiamonds -> incrementGoalDiamonds()
            AddStreamGoalBottomSheetIntent.AddNewGoal -> addNewStreamingGoal()
        }
    }

    private fun onDiamondsAmountChange(amount: String) {
        val state = viewState.value

        // For empty input, `toLongOrNull` gives null, so the amount becomes -1. That fails
        // `isDiamondsInputValid` and disables the main button; the caption and the plus/minus
        // flags are left unchanged.
        if (amount.isEmpty()) {
            updateViewState(
                state.copy(
                    goalDiamondsAmount = amount.toLongOrNull() ?: -1L,
                    mainBtnAvailable = false,
                )
            )

            return
        }

        // Non-numeric text keeps the previous amount, and that amount is re-validated through the
        // common path.
        val diamondsAmount = amount.toLongOrNull() ?: state.goalDiamondsAmount
        handleChangeDiamondsAmount(diamondsAmount)
    }

    private fun onGoalInputChanged(input: String) {
        val state = viewState.value
        // The title is cut to `goalTitleLength` before leading spaces are trimmed, so the stored
        // text can be shorter than the limit.
        val formattedInput = input
            .take(streamingGoalsConfig.goalTitleLength)
            .trimStart()

        updateViewState(
            state.copy(
                goalInputText = formattedInput,
                mainBtnAvailable = isDiamondsInputValid(state.goalDiamondsAmount) && isGoalInputValid(formattedInput),
            )
        )
    }

    private fun decrementGoalDiamonds() {
        val state = viewState.value
        val input = state.goalDiamondsAmount - streamingGoalsConfig.diamondsAmountIncrementStep

        // Example with min 100 and step 50: an amount of 130 gives 80, which is raised to 100 and
        // disables the minus button. An amount of 40 gives -10, which becomes 0 and shows the min
        // error. An exact landing on 100 also disables the minus button.
        val newValue = if (input <= streamingGoalsConfig.goalMinDiamonds) {
            input.coerceAtLeast(if (input > 0) streamingGoalsConfig.goalMinDiamonds else 0)
        } else {
            input
        }

        if (input <= streamingGoalsConfig.goalMinDiamonds) {
            handleChangeDiamondsAmount(
                newAmount = newValue,
                isMaxValue = null,
                isMinValue = true
            )
        } else {
            handleChangeDiamondsAmount(newValue)
        }
    }

    private fun incrementGoalDiamonds() {
        val state = viewState.value
        // A negative amount (the -1 left by empty input) counts as 0 before the step is added.
        val input = state.goalDiamondsAmount.coerceAtLeast(0) + streamingGoalsConfig.diamondsAmountIncrementStep

        // Example with max 10000 and step 50: 9980 becomes 10030, which is capped to 10000 and
        // disables the plus button.
        val newValue = if (input > streamingGoalsConfig.goalMaxDiamonds) {
            input.coerceAtMost(streamingGoalsConfig.goalMaxDiamonds)
        } else {
            input
        }

        if (input > streamingGoalsConfig.goalMaxDiamonds) {
            handleChangeDiamondsAmount(
                newAmount = newValue,
                isMaxValue = true,
                isMinValue = null
            )
        } else {
            handleChangeDiamondsAmount(newValue)
        }
    }

    private fun handleChangeDiamondsAmount(
        newAmount: Long,
        isMaxValue: Boolean? = null,
        isMinValue: Boolean? = null
    ) {
        val state = viewState.value

        // Only the upper bound is clamped here; values below the minimum are kept and show the min
        // error. Explicit `isMaxValue` and `isMinValue` arguments override the computed flags.
        val formattedValue = newAmount.coerceAtMost(streamingGoalsConfig.goalMaxDiamonds)
        val isMaxValueReached = isMaxValue ?: (formattedValue >= streamingGoalsConfig.goalMaxDiamonds)
        val isMinValueReached = isMinValue ?: (formattedValue < streamingGoalsConfig.goalMinDiamonds)

        val (rubleCaption, isErrorShown) = when {
            // The unclamped `newAmount` is tested, so typing 20000 with max 10000 stores 10000 but
            // still shows the max error.
            newAmount > streamingGoalsConfig.goalMaxDiamonds -> Pair(getMaxGoalDiamondsCaption(), true)
            formattedValue < streamingGoalsConfig.goalMinDiamonds -> Pair(getMinGoalDiamondsCaption(), true)
            else -> Pair(formatRubleCaption(formattedValue), false)
        }

        updateViewState(
            state.copy(
                goalDiamondsAmount = formattedValue,
                goalAmountCaption = rubleCaption,
                isError = isErrorShown,
                lessBtnAvailable = !isMinValueReached,
                moreBtnAvailable = !isMaxValueReached,
                mainBtnAvailable = isDiamondsInputValid(formattedValue) && isGoalInputValid(state.goalInputText)
            )
        )
    }

    private fun formatRubleCaption(diamondsAmount: Long): String {
        // Multiplies by the conversion rate and rounds. For example, 100 diamonds at a rate of 0.5
        // gives "~50" followed by the currency sign.
        return "~${(diamondsAmount * streamingGoalsUseCases.getDiamondsToWithdrawalConversionRate()).roundToInt()} ${withdrawalUseCase.getWithdrawalCurrencySign()}"
    }

    private fun getMinGoalDiamondsCaption(): String {
        // The plural form is chosen by the configured minimum, converted to Int.
        return L10n.localizePlural(
            "add_stream_goal_bs_min_amount_error",
            streamingGoalsConfig.goalMinDiamonds.toInt()
        )
    }

    private fun getMaxGoalDiamondsCaption(): String {
        return L10n.localizePlural(
            "add_stream_goal_bs_max_amount_error",
            streamingGoalsConfig.goalMaxDiamonds.toInt()
        )
    }

    private fun addNewStreamingGoal() {
        val state = viewState.value
        val inputText = state.goalInputText.trim()
        val diamondsAmount = state.goalDiamondsAmount
        // If the stat source cannot be parsed, nothing is added and no dismissal is sent, so the
        // sheet stays open.
        val source = streamingGoalStatsUseCase.parseStatSource(statSource) ?: return

        streamingGoalsUseCases.addStreamingGoal(inputText, diamondsAmount, source)
        dismissProcessor.onNext(true)
    }

    private fun isDiamondsInputValid(diamondsAmount: Long): Boolean {
        return diamondsAmount >= streamingGoalsConfig.goalMinDiamonds && diamondsAmount <= streamingGoalsConfig.goalMaxDiamonds
    }

    private fun isGoalInputValid(goalInputText: String): Boolean {
        // Trailing spaces do not count towards the minimum length. Leading spaces were already
        // removed on input.
        return goalInputText.isNotBlank() && goalInputText.trimEnd().length >= streamingGoalsConfig.goalTitleMinLength
    }

    private fun prepareViewState(): AddStreamGoalViewState {
        // The main button starts disabled because the title is empty. The plus and minus buttons
        // start enabled even if the initial amount sits on a bound. The `sendIntent` reference
        // lets the composable route intents back here.
        return AddStreamGoalViewState(
            goalInputHint = L10n.localize("add_stream_goal_bs_hint"),
            goalInputText = "",
            goalDiamondsAmount = streamingGoalsConfig.initialGoalDiamonds,
            goalAmountCaption = formatRubleCaption(streamingGoalsConfig.initialGoalDiamonds),
            isError = false,
            moreBtnAvailable = true,
            lessBtnAvailable = true,
            mainBtnAvailable = false,
            sendIntent = this::sendIntent
        )
    }

    private fun updateViewState(updated: AddStreamGoalViewState) {
        viewState.value = updated
    }

    override fun isDismissedFlow(): Flowable<Boolean> {
        return dismissProcessor.filterIsTrue()
    }

    override fun onCleared() {
        super.onCleared()
        // Completing the processor ends the fragment's dismissal stream once the view model is
        // cleared.
        dismissProcessor.onComplete()
    }
}
