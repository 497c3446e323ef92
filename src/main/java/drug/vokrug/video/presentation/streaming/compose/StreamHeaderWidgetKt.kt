/*
 * Draws a stream screen's header bar in Compose. On the left are an avatar and either the user's
 * info or a public/private label, with an optional lock icon and timer. On the right are optional
 * subscribe and share buttons and a close button. Every visible element is chosen from the single
 * StreamHeaderViewState passed in, and a null callback hides or disables its control. The function
 * holds no state of its own, so each recomposition rebuilds the bar from the current view state.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.text.UserInfoWidget
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.UserAvatar

@Composable
fun StreamHeaderWidget(
    viewState: StreamHeaderViewState,
    onClick: (() -> Unit)?,
    onSubscribeClick: (() -> Unit)?,
    onShareClick: (() -> Unit)?,
    onCloseClick: () -> Unit,
) {
    // The label key depends only on isPrivate. It is localized on every composition, but it is
    // shown only in the streamer branch below.
    val text = L10n.localize(
        if (viewState.isPrivate) {
            "stream_is_private"
        } else {
            "stream_is_public"
        }
    )

    // SpaceBetween together with weight(1f) on the left row lets the avatar block take all
    // leftover width. The button row keeps its natural size at the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar with user info; clickable only when a click handler is given
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(color = Color.Transparent, shape = CircleShape)
                .clickable(enabled = onClick != null) { if (onClick != null) onClick() }
                .padding(start = 2.dp, top = 3.dp, bottom = 3.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(
                viewState.imageSource,
                viewState.userInfoData.vipLevel,
                Modifier.size(38.dp),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // A streamer sees the privacy label in place of their own nickname. Viewers see
                // the user info widget with its nick colour and style overridden to match the
                // label.
                if (viewState.isStreamer) {
                    Text(text = text, color = DgvgComposeTheme.colors.static.secondaryLight, style = DgvgComposeTheme.typography.headline2B)
                } else {
                    UserInfoWidget(
                        viewState.userInfoData,
                        Modifier,
                        false,
                        false,
                        nickColor = DgvgComposeTheme.colors.static.secondaryLight,
                        nickStyle = DgvgComposeTheme.typography.headline2B,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both flags must hold, so viewers never see the lock, even on a private
                    // stream.
                    if (viewState.isPrivate && viewState.isStreamer) {
                        Icon(
                            modifier = Modifier.size(13.dp),
                            painter = painterResource(id = drug.vokrug.uikit.R.drawable.ic_lock_small),
                            contentDescription = null,
                            tint = DgvgComposeTheme.colors.static.secondaryLight,
                        )
                    }
                    // A null timer hides the widget. Otherwise the value is multiplied by 1000 to
                    // fill the millis parameter, so the preview's timer of 10 becomes 10000.
                    viewState.timer?.let { timer ->
                        StreamTimerWidget(
                            millis = timer * 1000L,
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier.padding(start = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The subscribe button needs both an unsubscribed viewer and a handler.
            // isSubButtonExpanded, not isUnsubscribed, is what reaches the button's isSubscribed
            // flag.
            if (viewState.isUnsubscribed && onSubscribeClick != null) {
                StreamSubscribeButton(
                    isSubscribed = viewState.isSubButtonExpanded,
                    onClick = onSubscribeClick,
                )
            }
            // Share is left out for private streams, and also when no handler is given.
            if (!viewState.isPrivate && onShareClick != null) {
                StreamIconButton(
                    icon = drug.vokrug.uikit.R.drawable.ic_share_bold,
                    size = StreamIconButtonSize.StreamHeader,
                    backgroundColor = DgvgComposeTheme.colors.widget.widgetContainer,
                    iconTint = DgvgComposeTheme.colors.static.secondaryLight,
                    onClick = onShareClick,
                )
            }
            // The close button is always drawn because onCloseClick is non-nullable, so the user
            // always has a way out of the screen.
            StreamIconButton(
                icon = drug.vokrug.uikit.R.drawable.ic_xmark_extra_bold,
                size = StreamIconButtonSize.StreamHeader,
                backgroundColor = DgvgComposeTheme.colors.widget.widgetContainer,
                iconTint = DgvgComposeTheme.colors.static.secondaryLight,
                onClick = onCloseClick,
            )
        }
    }
}

@Composable
@Preview
private fun DgvgnStreamHeaderWidgetPreview(
) {
    // The preview sets a timer, marks the viewer unsubscribed and collapses the button, so the
    // timer and subscribe button render. Passing onClick as null makes the avatar area
    // non-clickable.
    val viewState = StreamHeaderViewState.preview().copy(timer = 10, isUnsubscribed = true, isSubButtonExpanded = false)

    DgvgComposeTheme {
        StreamHeaderWidget(
            viewState = viewState,
            onClick = null,
            onSubscribeClick = {},
            onShareClick = {},
            onCloseClick = {},
        )
    }
}
