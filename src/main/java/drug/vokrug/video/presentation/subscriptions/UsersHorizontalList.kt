/*
 * Draws a row that scrolls sideways, with 16dp padding at both ends and cells 64dp wide, 12dp
 * apart; each cell stacks a 56dp avatar, a nick of one line and, for a user streaming now, a red
 * live label.
 */
package drug.vokrug.video.presentation.subscriptions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel
import kotlinx.collections.immutable.ImmutableList

/**
 * One row of users: avatar and nick each, a live mark for those streaming now. A click passes the
 * context and the user's id to onListItemClick; null entries take no place.
 */
@Composable
fun UsersHorizontalList(
    users: ImmutableList<UserHorizontalItemViewState?>,
    onListItemClick: (Context, Long) -> Unit
) {
    // The context is read here in composition, because the click lambda is not composable and
    // can't read LocalContext itself.
    val context = LocalContext.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Nulls are dropped before items are built, so a list of nulls alone draws an empty row;
        // items are keyed by position, not by user id.
        items(users.filterNotNull()) { item ->
            Column(
                modifier = Modifier
                    .width(64.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onListItemClick(context, item.user.userId) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The VIP level is shown only when the item asks for it; otherwise
                // UserVipLevel.NONE is passed, whatever the user's level.
                UserAvatar(
                    item.avatarUrl,
                    if (item.showVipLevel) item.user.vipLevel else UserVipLevel.NONE,
                    Modifier.size(56.dp)
                )
                // Long nicks are cut to one line with an ellipsis, so a nick never wraps inside
                // the 64dp cell.
                Text(
                    text = item.user.nick,
                    modifier = Modifier.padding(top = 4.dp),
                    color = DgvgComposeTheme.colors.labels.high,
                    style = MaterialTheme.typography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The live label is the localized string, upper-cased each time the cell composes.
                if (item.isStreaming) {
                    Text(
                        text = L10n.localize("streaming_live").uppercase(),
                        color = DgvgComposeTheme.colors.tints.red,
                        style = MaterialTheme.typography.overline
                    )
                }
            }
        }
    }
}
