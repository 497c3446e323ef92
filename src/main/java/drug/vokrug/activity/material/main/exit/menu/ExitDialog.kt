/*
 * Draws the exit menu as a full-width rounded card with a title, an explanatory line and three
 * text buttons stacked along its right edge. Each button passes one DialogChoice (log out, close
 * app or cancel) to the caller's onChoice callback. The dialog keeps no state of its own apart
 * from a remembered interaction source. Strings come from L10n keys and colours partly from
 * DgvgComposeTheme, which both previews supply.
 */
package drug.vokrug.activity.material.main.exit.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme


@Composable
fun ExitDialog(onChoice: (DialogChoice) -> Unit = {}) {
    val backgroundColor = DgvgComposeTheme.colors.background.elevation24dp
    // Paired with a null indication in the card's clickable, so tapping the card shows no ripple,
    // while its empty onClick takes taps that would otherwise reach content underneath.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable(interactionSource, null, onClick = {})
    ) {
        DialogHeader(L10n.localize("menu_exit"))
        DialogContextText(L10n.localize("exit_dialog_text"))
        // remember(onChoice) reuses one lambda across recompositions until onChoice changes, so
        // the button gets a stable callback.
        DialogOptionButton(L10n.localize("action_log_out"), onClick = remember(onChoice) { { onChoice(DialogChoice.LOG_OUT) } })
        DialogOptionButton(L10n.localize("app_close"), onClick = remember(onChoice) { { onChoice(DialogChoice.CLOSE_APP)} })
        // Cancel passes REJECT, so its label is drawn in onSurface rather than the primary colour
        // used by the other two buttons.
        DialogOptionButton(L10n.localize("action_cancel"), DialogOptionButtonType.REJECT, remember(onChoice) { { onChoice(DialogChoice.CANCEL) } })
    }
}

@Composable
private fun DialogHeader(text: String) = Text(
    text = text,
    color = DgvgComposeTheme.colors.text.primary,
    style = MaterialTheme.typography.h6,
    modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp)
)

@Composable
private fun DialogContextText(text: String) = Text(
    text = text,
    color = DgvgComposeTheme.colors.text.primary,
    style = MaterialTheme.typography.subtitle1,
    letterSpacing = 0.2.sp,
    lineHeight = 24.sp,
    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 28.dp)
)

/**
 * Declared on ColumnScope so it can call align(Alignment.End) and sit at the right edge of the
 * dialog column.
 */
@Composable
private fun ColumnScope.DialogOptionButton(
    text: String,
    kind: DialogOptionButtonType = DialogOptionButtonType.CHOICE,
    onClick: () -> Unit,
) = TextButton(
    onClick = onClick,
    modifier = Modifier
        .align(Alignment.End)
        .padding(end = 12.dp)
) {
    Text(
        text = text,
        color = when (kind) {
            DialogOptionButtonType.CHOICE -> MaterialTheme.colors.primary
            DialogOptionButtonType.REJECT -> MaterialTheme.colors.onSurface
        }
    )
}

@ExperimentalMaterialApi
@Preview("Dark", widthDp = 360)
@Composable
fun ReplenishmentBottomSheetContentPreviewDark() =
    ExitDialogPreview(true)

@ExperimentalMaterialApi
@Preview("Light", widthDp = 360)
@Composable
fun ReplenishmentBottomSheetContentPreviewLight() =
    ExitDialogPreview(false)

/**
 * ExitDialog gets no callback here, so its default empty onChoice makes every button a no-op.
 */
@Composable
fun ExitDialogPreview(darkTheme: Boolean) =
    DgvgComposeTheme(darkTheme) {
        ExitDialog()
    }
