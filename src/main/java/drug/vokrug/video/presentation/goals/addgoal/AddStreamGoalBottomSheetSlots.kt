package drug.vokrug.video.presentation.goals.addgoal

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.R

/**
 * Placeholder of the goal text field: the hint the state carries.
 */
@Composable
internal fun GoalInputFieldContent(viewState: State<AddStreamGoalViewState>) {
    // Reading viewState.value here recomposes the hint when the state changes.
    Text(
        text = viewState.value.goalInputHint,
        color = DgvgComposeTheme.colors.labels.tertiary,
        style = MaterialTheme.typography.body1
    )
}

/**
 * The control before the diamonds field: lowers the amount while the state allows it.
 */
@Composable
internal fun DiamondsFieldContent(viewState: State<AddStreamGoalViewState>) {
    // sendIntent is taken from the state current at click time, not at composition.
    ControlAmountIconButton(
        icon = R.drawable.ic_minus,
        enabled = viewState.value.lessBtnAvailable,
        onClick = {
            viewState.value.sendIntent(AddStreamGoalBottomSheetIntent.DecrementGoalDiamonds)
        }
    )
}

/**
 * The control after the diamonds field: raises the amount while the state allows it.
 */
@Composable
internal fun TrailingControlsContent(viewState: State<AddStreamGoalViewState>) {
    ControlAmountIconButton(
        icon = R.drawable.ic_plus,
        enabled = viewState.value.moreBtnAvailable,
        onClick = {
            viewState.value.sendIntent(AddStreamGoalBottomSheetIntent.IncrementGoalDiamonds)
        }
    )
}

/**
 * Label of the add button; dimmed while the button is disabled.
 */
@Composable
internal fun AddGoalButtonContent(viewState: State<AddStreamGoalViewState>) {
    // Only the colour follows mainBtnAvailable; enabling the button itself is not done here.
    Text(
        text = L10n.localize("add_stream_goal_bs_button"),
        color = if (viewState.value.mainBtnAvailable) DgvgComposeTheme.colors.static.primaryLight
        else DgvgComposeTheme.colors.labels.tertiary,
        style = MaterialTheme.typography.button
    )
}

/**
 * Icon of an amount control, in the primary label colour while enabled and faint otherwise.
 */
@Composable
internal fun ControlAmountIconContent(enabled: Boolean, @DrawableRes icon: Int) {
    // contentDescription is null, so accessibility services do not announce the icon.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = if (enabled) DgvgComposeTheme.colors.labels.primary else DgvgComposeTheme.colors.labels.quaternary
    )
}
