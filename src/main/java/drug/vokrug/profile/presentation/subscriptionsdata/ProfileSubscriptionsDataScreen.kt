/*
 * Draws a horizontal row of equal-width, tappable cells, one per item in the view state, each
 * showing a number above a label. Tapping a cell passes that item's intent, together with the
 * activity found from the current context, to the caller's onIntent handler. The default no-op
 * handler lets the preview render the screen without wiring any actions.
 */
package drug.vokrug.profile.presentation.subscriptionsdata

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import drug.vokrug.getActivity
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun ProfileSubscriptionsDataScreen(
    viewState: ProfileSubscriptionsDataViewState,
    onIntent: (intent: ProfileSubscriptionsIntent, activity: FragmentActivity?) -> Unit = { _, _ -> },
) {
    // Looked up once per composition and captured by every cell's click lambda; it may be null, so
    // onIntent must handle a missing activity.
    val activity = LocalContext.current.getActivity()

    // The 8dp gaps are taken first and each weight(1f) cell shares the rest equally; at 400dp with
    // three items that is (400 - 16) / 3 = 128dp per cell.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        content = {
            viewState.items.forEach { item ->
                ProfileSubscriptionsDataCell(
                    modifier = Modifier.weight(1f),
                    // a blank formatted value falls back to the raw number
                    value = item.formattedValue.takeUnless { it.isBlank() } ?: item.value.toString(),
                    description = item.name,
                    onClick = { onIntent(item.intent, activity) }
                )
            }
        }
    )
}

@Composable
private fun ProfileSubscriptionsDataCell(
    modifier: Modifier,
    value: String,
    description: String,
    onClick: () -> Unit
) {
    // clip comes before clickable so the ripple is bounded by the 8dp rounded shape; swapping them
    // would let the ripple spill past the corners, and the remembered interaction source persists
    // across recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = DgvgComposeTheme.colors.labels.tertiary),
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top padding here and the bottom padding on the label give the cell an 8dp inset
        // above and below, and no horizontal inset.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = value,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Medium),
            color = DgvgComposeTheme.colors.labels.primary
        )

        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = description,
            style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Normal),
            color = DgvgComposeTheme.colors.labels.tertiary,
        )
    }
}

/**
 * At 400dp wide, the four preview items each get about (400 - 24) / 4 = 94dp, which tests the row
 * with more cells than the default state has.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
private fun ProfileSubscriptionsDataScreenPreview() {
    DgvgComposeTheme {
        ProfileSubscriptionsDataScreen(
            viewState = ProfileSubscriptionsDataViewState.preview()
        )
    }
}
