/*
 * Renders one subscription notice in a stream chat row capped at 270 dp wide. The caller's
 * predicate receives the item's VIP level and picks the layout. True gives an avatar followed by
 * the nick and text in a comment block. False gives a checkbox icon followed by the nick and text
 * joined into one shadowed line. Both branches end with the time widget fed from item.time.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.video.presentation.chat.SubscribeInfoItem

/**
 * Shows the avatar layout, because the lambda returns true; time is five minutes ago (300_000 ms).
 */
@Preview
@Composable
private fun DgvgStreamChatVipJoinedUpgradedItemPreview() {
    // The theme wrapper lets the DgvgComposeTheme colors and typography used by the item resolve
    // in the preview.
    DgvgComposeTheme {
        StreamChatSubscribeItem(
            item = SubscribeInfoItem(
                id = 0,
                userNick = "nick",
                userPhotoId = null,
                userIds = listOf(0L),
                text = "",
                time = System.currentTimeMillis() - 300_000L,
                vipLevel = UserVipLevel.LEVEL_1,
                isModerator = false
            )
        ) { true }
    }
}

@Composable
fun StreamChatSubscribeItem(
    modifier: Modifier = Modifier,
    item: SubscribeInfoItem,
    hasSubscriptionNotification: (UserVipLevel) -> Boolean
) {
    // Previews always get a fixed preview avatar. Otherwise the source is null whenever
    // userPhotoId is null, so the avatar gets no image. The source is computed before the branch,
    // so it is also built when the icon layout never uses it.
    val avatarSource = if (LocalInspectionMode.current) ImageSource.avatarPreview() else {
        item.userPhotoId
            ?.let { ImageType.AVATAR.getListRef(it) }
            ?.let { ImageSource.Avatar(it, item.userNick) }
    }
    // The predicate runs on each composition with the item's VIP level; true selects the avatar
    // layout.
    if (hasSubscriptionNotification(item.vipLevel)) {
        // requiredWidthIn caps the width at 270 dp regardless of the parent's constraints, after
        // the caller's modifier.
        Row(
            modifier = modifier.requiredWidthIn(max = 270.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            StreamChatUserAvatar(
                modifier = Modifier.padding(start = 5.dp, top = 1.dp, end = 5.dp),
                source = avatarSource,
                vipLevel = item.vipLevel,
                isModerator = item.isModerator
            )
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // toString hands the comment block a plain string whatever type item.text has.
                StreamChatCommentText(
                    nick = item.userNick,
                    text = item.text.toString()
                )
                StreamChatTimeWidget(time = item.time)
            }
        }
    } else {
        Row(
            modifier = modifier.requiredWidthIn(max = 270.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription leaves the icon unlabeled for accessibility, and its tint
            // follows the ambient content color.
            Icon(
                modifier = Modifier
                    .padding(start = 12.dp, end = 24.dp)
                    .size(20.dp),
                painter = painterResource(id = R.drawable.ic_stream_checkbox),
                contentDescription = null,
                tint = LocalContentColor.current
            )
            Column(verticalArrangement = Arrangement.Top) {
                // Nick and text are joined with one space, so nick "nick" with text "" gives "nick
                // ".
                val text = item.userNick + " " + item.text
                // copy keeps the headline style and only adds a shadow offset 0.5 px right and
                // down.
                Text(
                    text = text,
                    color = LocalContentColor.current,
                    style = DgvgComposeTheme.typography.headline4BCompact.copy(
                        shadow = Shadow(color = DgvgComposeTheme.colors.static.quaternaryLightDark, offset = Offset(0.5f, 0.5f))
                    )
                )
                StreamChatTimeWidget(time = item.time)
            }
        }
    }
}
