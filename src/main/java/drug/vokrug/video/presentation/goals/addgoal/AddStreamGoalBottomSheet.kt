/*
 * Builds a Compose bottom sheet for adding a stream goal. It shows a title, a description, a
 * single-line goal text field, a diamond amount field with trailing controls, and a confirm
 * button. Every value is read from one State<AddStreamGoalViewState>, and every user action goes
 * back through that state's sendIntent as an AddStreamGoalBottomSheetIntent. The sheet therefore
 * keeps no input state of its own apart from a focus requester. ControlAmountIconButton draws a
 * small icon button for the amount controls, and two previews wrap an empty theme.
 */
package drug.vokrug.video.presentation.goals.addgoal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.textfield.TextImageFieldWithControlIcons
import drug.vokrug.video.R

@Composable
fun AddStreamGoalBottomSheet(
    viewState: State<AddStreamGoalViewState>,
) {
    Column(
        modifier = Modifier
            .background(DgvgComposeTheme.colors.background.elevation12dp, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            L10n.localize("add_stream_goal_bs_title"),
            modifier = Modifier.padding(vertical = 14.dp, horizontal = 16.dp),
            color = DgvgComposeTheme.colors.labels.primary,
            style = MaterialTheme.typography.h6
        )

        Divider(
            color = DgvgComposeTheme.colors.separator.nonOpaque,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        Text(
            L10n.localize("add_stream_goal_bs_description"),
            modifier = Modifier.padding(vertical = 14.dp, horizontal = 16.dp),
            color = DgvgComposeTheme.colors.labels.secondary,
            style = MaterialTheme.typography.body2
        )

        // Remembered so the same requester survives recomposition, since the LaunchedEffect below
        // must reach the instance that is attached to this field.
        val focusRequester = remember { FocusRequester() }
        // The field only shows viewState's goalInputText, and typing only sends an intent. Typed
        // text therefore appears only once the state holder publishes the new text; otherwise the
        // field keeps its old value.
        OutlinedTextField(
            value = viewState.value.goalInputText,
            onValueChange = {
                viewState.value.sendIntent(AddStreamGoalBottomSheetIntent.ChangeGoalInput(it))
            },
            placeholder = { GoalInputFieldContent(viewState) },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            shape = RoundedCornerShape(6.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = DgvgComposeTheme.colors.labels.primary,
                backgroundColor = DgvgComposeTheme.colors.separator.elements
            ),
        )
        // Keyed on Unit, so it runs once when the sheet enters composition and not on every
        // recomposition. It moves focus to the goal field as the sheet opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // A negative amount is shown as an empty field, for example -1 gives "" and 150 gives
        // "150". The caption turns red while isError is set. Raw text from the number keyboard is
        // passed unparsed in ChangeDiamondsAmount.
        TextImageFieldWithControlIcons(
            // A negative amount is shown as an empty field
            amount = if (viewState.value.goalDiamondsAmount < 0) "" else viewState.value.goalDiamondsAmount.toString(),
            resIcon = R.drawable.ic_diamond_colored,
            amountCaption = viewState.value.goalAmountCaption,
            amountCaptionTint =
            if (viewState.value.isError) DgvgComposeTheme.colors.tints.red
            else DgvgComposeTheme.colors.labels.secondary,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            inputField = { DiamondsFieldContent(viewState) },
            trailingControls = { TrailingControlsContent(viewState) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            onValueChange = {
                viewState.value.sendIntent(AddStreamGoalBottomSheetIntent.ChangeDiamondsAmount(it))
            }
        )

        // Enabled only while mainBtnAvailable is true, and the disabled background is transparent.
        // A click sends AddNewGoal and carries no data, so the state holder must already hold the
        // current inputs.
        Button(
            onClick = {
                viewState.value.sendIntent(AddStreamGoalBottomSheetIntent.AddNewGoal)
            },
            enabled = viewState.value.mainBtnAvailable,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                disabledBackgroundColor = Color.Transparent
            ),
        ) {
            AddGoalButtonContent(viewState)
        }
    }
}

/**
 * Calls onClick only while enabled, because the IconButton gets the same enabled flag.
 */
@Composable
fun ControlAmountIconButton(
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The grey circle is drawn only when enabled, so a disabled control shows just its icon.
    val modifierRound = if (enabled) {
        Modifier.background(DgvgComposeTheme.colors.separator.nonOpaque, CircleShape)
    } else {
        Modifier
    }
    // focusable(false) is added after the background, which keeps these buttons out of keyboard
    // focus.
    IconButton(
        onClick = onClick,
        modifier = modifierRound.focusable(false),
        enabled = enabled
    ) {
        ControlAmountIconContent(enabled, icon)
    }
}

/**
 * Light preview whose theme has no content, so it renders only the themed background.
 */
@Composable
@Preview(showBackground = true, name = "Light", group = "Content", device = "id:pixel_4")
fun StreamGoalFieldWidgetPreviewLight() {
    DgvgComposeTheme(darkTheme = false) {

    }
}

/**
 * Dark counterpart of the light preview, also with empty content.
 */
@Composable
@Preview(showBackground = true, name = "Dark", group = "Content", device = "id:pixel_4")
fun StreamGoalFieldWidgetPreviewDark() {
    DgvgComposeTheme(darkTheme = true) {

    }
}
