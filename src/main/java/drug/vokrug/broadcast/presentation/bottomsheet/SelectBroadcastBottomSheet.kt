/*
 * Renders a bottom sheet that asks the user to pick a broadcast target from a caller-supplied list
 * of id and label pairs. A bold localized title and a description cell with an icon sit above a
 * scrollable column of tappable rows, one per pair, in list order. Tapping a row passes that
 * pair's integer id to onItemClick, so the caller decides both what the list holds and what a
 * selection does. Two previews render the sheet with an empty list under each theme setting.
 */
package drug.vokrug.broadcast.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.cells.IconWithTextCell

/**
 * Each Pair gives the id reported on tap as its first value and the row label as its second.
 * Duplicate ids produce separate rows that report the same id.
 */
@Composable
fun SelectBroadcastBottomSheet(
    listItems: List<Pair<Int, String>>,
    onItemClick: (Int) -> Unit,
) {
    val theme = DgvgComposeTheme
    Column(
        modifier = Modifier
            .background(
                color = theme.colors.background.elevation12dp,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .heightIn(max = 512.dp)
            .wrapContentHeight()
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            text = L10n.localize("select_broadcast_title"),
            color = theme.colors.text.primary,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
        )
        Divider()
        IconWithTextCell(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            title = "",
            subtitle = L10n.localize("select_broadcast_description"),
            icon = R.drawable.ic_broadcast_gradient,
            iconTint = false,
        )
        Divider(
            modifier = Modifier.padding(
                horizontal = 16.dp
            )
        )
        // Only this inner column scrolls. The title and description stay fixed while a list taller
        // than the space left under the 512dp cap scrolls beneath them.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list renders no rows and leaves only the header section, as the previews
            // show.
            listItems.forEach { (regionId, text) ->
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = ripple(color = theme.colors.controls.accent),
                            onClick = { onItemClick(regionId) }
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        text = text,
                        color = theme.colors.labels.high,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}

@Preview(
    name = "Dark",
    device = Devices.PIXEL_4,
    group = "Content",
    showBackground = true
)
@Composable
fun SelectBroadcastBottomSheetPreviewDark() {
    // The previews pass a no-op click handler, so taps do nothing in the tooling view.
    DgvgComposeTheme(true) {
        SelectBroadcastBottomSheet(
            listItems = emptyList(),
            onItemClick = { },
        )
    }
}

@Preview(
    name = "Light",
    device = Devices.PIXEL_4,
    group = "Content",
    showBackground = true
)
@Composable
fun SelectBroadcastBottomSheetPreviewLight() {
    DgvgComposeTheme(false) {
        SelectBroadcastBottomSheet(
            listItems = emptyList(),
            onItemClick = { },
        )
    }
}
