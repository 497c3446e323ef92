/*
 * Renders a horizontal row of equally wide rounded tab buttons and tracks which one is selected.
 * The selection is held in remembered state seeded from activeTabIndex. Clicking a tab updates
 * that state first, which recolours the row, and then reports the index through callback. The
 * previews wrap a two-tab row in the theme in dark and light modes.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

import kotlin.math.min

@Composable
fun TabButtonsView(
        modifier: Modifier = Modifier,
        tabs: List<TabViewState>,
        activeTabIndex: Int = 0,
        callback: (Int) -> Unit,
) {
    // Clamp the requested index to the last available tab
    val activeTabIndexValid = min(activeTabIndex, tabs.size - 1)
    // Seeded only on the first composition, so later changes to activeTabIndex do not move the
    // selection; after that only clicks change it. With 5 tabs and activeTabIndex 9, selection
    // starts at 4.
    val selectedItemIndexState = remember { mutableStateOf(activeTabIndexValid) }
    Row(modifier = modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        tabs.forEachIndexed { index, tab ->
            val isSelected = index == selectedItemIndexState.value
            val color = if (isSelected) DgvgComposeTheme.colors.onPrimary.primary else DgvgComposeTheme.colors.onSurface.disabled
            // Unselected tabs get a fully transparent background
            val backgroundColor = if (isSelected) DgvgComposeTheme.colors.main.primary else DgvgComposeTheme.colors.main.primary.copy(alpha = 0f)
            // weight(1f) gives every tab an equal share of the row, so two tabs each take half the
            // width left after padding and the 4dp gap.
            DgvgRoundButton(
                Modifier
                    .padding(top = 12.dp)
                    .weight(1f),
                onClick = remember(selectedItemIndexState, index, callback) {
                    {
                        selectedItemIndexState.value = index
                        callback(index)
                    }
                },
                text = tab.text,
                textColor = color,
                iconResId = tab.iconResId,
                colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor))
        }
    }
}

@Composable
private fun PreviewTabButtonsView(dark: Boolean) = DgvgComposeTheme(darkTheme = dark) {
    val tabs = listOf(
        TabViewState("Presents", R.drawable.ic_gift_white),
        TabViewState("VIP", R.drawable.ic_vip_crown))
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(DgvgComposeTheme.colors.elevation.elevation08dp)
    ) {
        TabButtonsView(Modifier.fillMaxWidth(), tabs = tabs, callback = {})
    }
}

@Composable
@Preview
private fun PreviewTabButtonsViewDark() = PreviewTabButtonsView(true)

@Composable
@Preview
private fun PreviewTabButtonsViewLight() = PreviewTabButtonsView(false)
