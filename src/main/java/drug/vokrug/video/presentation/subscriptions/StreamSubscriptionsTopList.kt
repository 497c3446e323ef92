/*
 * Draws the subscriptions block of the streams list: a header row and a horizontal list of users
 * below it. The header holds a bold uppercase localized label and a clickable localized link. All
 * data comes from SubscriptionsTopListViewState. Its streamSubscriptions fill the horizontal list,
 * and its openFullList callback runs when the link is tapped. Taps on list items go to
 * onListItemClick, which is passed in from outside.
 */
package drug.vokrug.video.presentation.subscriptions

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun StreamSubsTopList(
    viewState: SubscriptionsTopListViewState,
    onListItemClick: (Context, Long) -> Unit
) {
    // Returning early emits nothing, so an empty list takes no space rather than showing a header
    // with no users beneath it.
    if (viewState.streamSubscriptions.isEmpty()) return
    // The Context is read here, during composition, because the clickable lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                L10n.localize("subscriptions_count").uppercase(),
                color = DgvgComposeTheme.colors.labels.high,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2.copy(fontSize = 13.sp)
            )
            // Clip comes before clickable, so the ripple stays inside the 4dp rounded corners. The
            // padding after clickable still lies inside the touch area.
            Box(
                Modifier
                    .background(Color.Transparent, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { viewState.openFullList(context) }
                    .padding(vertical = 6.dp)
            ) {
                Text(
                    L10n.localize("search_all").lowercase().capitalize(),
                    Modifier.align(Alignment.Center),
                    color = DgvgComposeTheme.colors.labels.accent,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // The same onListItemClick is handed down unchanged, so the Long it receives depends on
        // UsersHorizontalList.
        UsersHorizontalList(
            viewState.streamSubscriptions,
            onListItemClick
        )
        // A Spacer with only bottom padding ends up 8dp tall, leaving that gap below the list.
        Spacer(Modifier.padding(bottom = 8.dp))
    }
}

@Preview
@Composable
fun StreamSubsTopListPreview() {
    DgvgComposeTheme {}
}
