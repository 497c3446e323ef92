/*
 * Draws the bottom sheet that lists a stream's viewers and moderators, along with the rows,
 * section titles, placeholders and empty state that fill it. ViewersListBottomSheet stacks a
 * fixed-height header and a divider above ViewersListBottomSheetList, which receives the whole
 * view state. The row composables only read their item view state and keep no state of their own.
 * Every user action is sent upward through emitAction as a StreamUsersIntent paired with a source
 * string, and nothing here changes the view state directly.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.text.UserInfoWidget
import drug.vokrug.uikit.compose.widgets.AmountChipWidget
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersIntent
import drug.vokrug.video.presentation.subscriptions.UserHorizontalItemViewState
import drug.vokrug.video.presentation.subscriptions.UsersHorizontalList
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun UsersHorizontalListItem(viewState: ImmutableList<UserHorizontalItemViewState?>, onListItemClick: (Context, Long) -> Unit) {
    // The early return means an empty list adds no top padding, spacer or divider, so that section
    // takes up no space.
    if (viewState.isEmpty()) return
    Column(Modifier.padding(top = 8.dp)) {
        UsersHorizontalList(viewState, onListItemClick)
        Spacer(modifier = Modifier.height(8.dp))
        // The divider is drawn under the horizontal list to separate it from whatever follows.
        ViewersListBottomSheetDivider(Modifier)
    }
}

@Composable
fun ViewersListBottomSheet(
        viewState: ViewersListBottomSheetViewState,
        emitAction: (StreamUsersIntent, String?) -> Unit
) {
    // This value is passed to requiredHeightIn as both the minimum and the maximum, so the sheet
    // is exactly 456dp tall whatever the parent allows. Content taller than the space left under
    // the header has to scroll inside the list.
    val height = 456.dp
    Column(
        modifier = Modifier
            .requiredHeightIn(height, height)
            .background(
                color = DgvgComposeTheme.colors.background.elevation08dp,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
    ) {
        // The amount is already a formatted string in the view state, and the header shows it as
        // is inside the chip.
        ViewersListBottomSheetHeader(title = L10n.localize("streaming_spectators"), amount = viewState.amount)
        ViewersListBottomSheetDivider(Modifier)

        // rememberNestedScrollInteropConnection passes the Compose list's nested scroll to an
        // enclosing View-based scrolling parent. This lets a drag that the list does not consume
        // move that parent instead.
        Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
            ViewersListBottomSheetList(
                viewState = viewState,
                emitAction = emitAction
            )
        }
    }
}

@Composable
internal fun ViewersListBottomSheetDivider(modifier: Modifier) {
    // The 0.35dp height gives a hairline. Callers may pass their own modifier, and the height is
    // applied after it.
    Divider(
        modifier = modifier
            .height(0.35.dp)
    )
}

@Composable
private fun ViewersListBottomSheetHeader(
    title: String,
    amount: String,
    modifier: Modifier = Modifier
) {
    // The header row is a fixed 56dp tall. SpaceBetween pins the title to the start edge and the
    // amount chip to the end edge.
    Row(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = DgvgComposeTheme.colors.labels.high,
            style = MaterialTheme.typography.h6
        )
        // The chip shows the users icon and uses the secondary label color.
        AmountChipWidget(amount, R.drawable.ic_users, true, DgvgComposeTheme.colors.labels.secondary)
    }
}

@Composable
internal fun ViewersListBottomSheetModeratorItem(
    item: ViewersListBottomSheetItemViewState.ModeratorItem,
    emitAction: (StreamUsersIntent, String?) -> Unit
) {
    // Padding comes before clickable in the chain, so the outer padding sits outside the clickable
    // area. A tap anywhere inside opens the user's mini profile with the source "viewers_list".
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
            .fillMaxWidth()
            .clickable {
                emitAction(StreamUsersIntent.ShowUserMiniProfile(item.userId), "viewers_list")
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge Image is composed after the avatar, so it draws on top of it, aligned to
            // the avatar box's top-end corner.
            Box {
                UserAvatar(item.imageSource, item.userVipLevel, Modifier.size(48.dp))
                Image(
                    modifier = Modifier.align(Alignment.TopEnd),
                    painter = painterResource(id = R.drawable.ic_badge_moderator_small),
                    contentDescription = null
                )
            }
            Column(
                Modifier.padding(start = 12.dp)
            ) {
                UserInfoWidget(
                    item.userInfoData,
                    Modifier,
                    false,
                    nickColor = when {
                        // The current user's nickname is drawn in the accent color, and every
                        // other nickname uses the normal high-emphasis label color.
                        item.isCurrentUser -> DgvgComposeTheme.colors.accent.primary
                        else -> DgvgComposeTheme.colors.labels.high
                    },
                    nickStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    text = item.status,
                    color = when {
                        // The status line switches to the accent color when the item is active,
                        // and is secondary-colored otherwise.
                        item.isActive -> DgvgComposeTheme.colors.accent.primary
                        else -> DgvgComposeTheme.colors.labels.secondary
                    },
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // Taps on this button are handled by the IconButton's own click handler. It emits
        // ShowViewerOptionsBS for the same user, with an empty string as the source.
        IconButton(
            onClick = {
                emitAction(StreamUsersIntent.ShowViewerOptionsBS(item.userId), "")
            }
        ) {
        }
    }
}

@Composable
internal fun ViewersListBottomSheetNoModersAndViewersItem(
    emitAction: (StreamUsersIntent, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier decides the area, and the content is centered both vertically and
    // horizontally within it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .size(40.dp),
            painter = painterResource(id = R.drawable.ic_users),
            contentDescription = null,
            tint = DgvgComposeTheme.colors.labels.tertiary
        )
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = L10n.localize("stream_no_spectators_yet"),
            color = DgvgComposeTheme.colors.labels.high,
            style = MaterialTheme.typography.h5
        )
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = L10n.localize("stream_can_invite_friends"),
            color = DgvgComposeTheme.colors.labels.secondary,
            style = MaterialTheme.typography.body2
        )
        // The invite button emits ShareStream with the source "viewers". Its minimum height is
        // 40dp, and it may grow taller if the text needs more room.
        Button(
            onClick = {
                emitAction(StreamUsersIntent.ShareStream, "viewers")
            },
            modifier = Modifier.heightIn(min = 40.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DgvgComposeTheme.colors.primary.backgroundColor
            )
        ) {
            Text(
                text = L10n.localize("streaming_invite"),
                color = DgvgComposeTheme.colors.primary.contentColor
            )
        }
    }
}

@Composable
internal fun ViewersListBottomSheetNoViewersOrModersPlaceholder(
    placeholder: ViewersListBottomSheetItemViewState.NoViewersOrModersPlaceholder
) {
    // The placeholder's text comes from the item view state. It is centered horizontally and
    // aligned to the top, with 38dp of vertical padding around it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 38.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = placeholder.text,
            color = DgvgComposeTheme.colors.labels.secondary,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview("Light", uiMode = UI_MODE_NIGHT_NO)
@Preview("Dark", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ViewersListBottomSheetPreview() {
    DgvgComposeTheme {
    }
}

@Composable
internal fun ViewersListBottomSheetViewerItem(
    item: ViewersListBottomSheetItemViewState.ViewerItem,
    emitAction: (StreamUsersIntent, String?) -> Unit
) {
    // This row has the same click layout as the moderator row: the padding sits outside the
    // clickable area, and a tap opens the mini profile with the source "viewers_list". There is no
    // badge, and the status line is replaced by the city line.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
            .fillMaxWidth()
            .clickable {
                emitAction(StreamUsersIntent.ShowUserMiniProfile(item.userId), "viewers_list")
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatar(item.imageSource, item.userVipLevel, Modifier.size(48.dp))
            Column {
                // The 12dp start inset is applied separately to UserInfoWidget and to the city
                // Row, not to the shared Column. Both therefore line up 12dp after the avatar.
                UserInfoWidget(
                    item.userInfoData,
                    Modifier.padding(start = 12.dp),
                    false,
                    false,
                    false,
                    nickColor = when {
                        // The nickname color rule matches the moderator row: accent for the
                        // current user, high-emphasis label otherwise.
                        item.isCurrentUser -> DgvgComposeTheme.colors.accent.primary
                        else -> DgvgComposeTheme.colors.labels.high
                    },
                    nickStyle = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold),
                )
                Row(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_location_mark),
                        contentDescription = null,
                        tint = DgvgComposeTheme.colors.labels.high
                    )
                    // The city text sits 4dp after the location icon and is drawn in the secondary
                    // label color.
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = item.userCity,
                        color = DgvgComposeTheme.colors.labels.secondary,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        // This options button works like the moderator row's one: it emits ShowViewerOptionsBS
        // with an empty source string.
        IconButton(
            onClick = {
                emitAction(StreamUsersIntent.ShowViewerOptionsBS(item.userId), "")
            }
        ) {
        }
    }
}

@Composable
internal fun ViewersListBottomSheetViewerTypeTitle(
    title: ViewersListBottomSheetItemViewState.ViewerTypeTitle,
    onInfoClick: () -> Unit
) {
    // defaultMinSize lets the title row grow past 32dp if its content needs more height. The same
    // 32dp matches the info button, so showing the button does not change the row's height.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row {
            Text(
                text = title.title.uppercase(),
                color = DgvgComposeTheme.colors.labels.secondary,
                style = MaterialTheme.typography.subtitle2,
            )
            // The moderator count string is shown only when showMaxCount is true. It appears 8dp
            // after the title in the tertiary color.
            if (title.showMaxCount) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = title.modersCount,
                    color = DgvgComposeTheme.colors.labels.tertiary,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
        }
        // The info button is composed only when showInfoButton is true. Its click goes to
        // onInfoClick, not through emitAction, so the caller decides what it does.
        if (title.showInfoButton)
            IconButton(
                onClick = onInfoClick,
                modifier = Modifier.size(32.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_error_while_loading),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = DgvgComposeTheme.colors.labels.tertiary,
                )
            }
    }
}
