/*
 * Renders one system row of a stream chat, such as a join, viewer or like notice, a rule, a
 * subscription, a ban or a stream goal, as an icon followed by text. The item's subtype selects
 * the icon and a tint that colors both icon and text. Any other subtype returns early and leaves
 * an empty row. A tap passes the item back through onClick.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.R
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.InfoItem
import drug.vokrug.video.presentation.chat.InfoType
import drug.vokrug.video.presentation.chat.JoinInfoItem
import drug.vokrug.video.presentation.chat.RuleItem
import drug.vokrug.video.presentation.chat.StreamGoalInfoItem
import drug.vokrug.video.presentation.chat.SubscribeInfoItem
import drug.vokrug.video.presentation.chat.UserBannedInfoItem

/**
 * The LIKES sample exercises the hearts branch. Both samples set a time that never shows, because
 * only join and subscribe items draw a timestamp.
 */
@Preview
@Composable
private fun DgvgStreamChatSimpleItemPreview() {
    DgvgComposeTheme {
        Column(
            modifier = Modifier.background(DgvgComposeTheme.colors.primaryDark)
        ) {
            StreamChatSimpleItem(
                item = InfoItem(text = "repository.getViewersDescription()", type = InfoType.VIEWERS, time = System.currentTimeMillis()),
                onClick = {}
            )
            StreamChatSimpleItem(
                item = InfoItem(text = "repository.getFansDescription()", type = InfoType.LIKES, time = System.currentTimeMillis()),
                onClick = {}
            )
        }
    }
}

@Composable
fun StreamChatSimpleItem(
    modifier: Modifier = Modifier,
    item: ChatItem,
    onClick: (item: ChatItem) -> Unit,
) {
    // The return for unsupported types happens inside this Row's content, so an empty row is still
    // emitted, still clickable and limited to 270dp.
    Row(
        modifier = modifier
            .requiredWidthIn(max = 270.dp)
            .clickable { onClick.invoke(item) },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Unsupported item types leave the row without content
        val (icon, tint) = when (item) {
            is JoinInfoItem -> painterResource(R.drawable.ic_stream_users) to DgvgComposeTheme.colors.static.primaryLight
            is InfoItem -> if (item.type == InfoType.VIEWERS) {
                // Only VIEWERS gets the users icon. Every other InfoType, LIKES for example, falls
                // through to the hearts icon below.
                painterResource(R.drawable.ic_stream_users) to DgvgComposeTheme.colors.static.primaryLight
            } else {
                painterResource(R.drawable.ic_stream_hearts) to DgvgComposeTheme.colors.static.primaryLight
            }
            is RuleItem -> painterResource(R.drawable.ic_info_gold) to DgvgComposeTheme.colors.tintsSecondary.banana
            is SubscribeInfoItem -> painterResource(R.drawable.ic_stream_checkbox) to DgvgComposeTheme.colors.static.primaryLight
            is UserBannedInfoItem -> painterResource(R.drawable.ic_stream_block) to DgvgComposeTheme.colors.static.primaryLight
            is StreamGoalInfoItem -> painterResource(R.drawable.ic_stream_goal) to DgvgComposeTheme.colors.tintsSecondary.banana
            else -> return
        }

        // The icon has no content description, so screen readers skip it. Its 12dp start padding,
        // 20dp size and 24dp end padding use 56dp, leaving at most 214dp of the 270dp row for
        // text.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, end = 24.dp)
                .size(20.dp),
            tint = tint,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The text takes the icon's tint, so rule and goal rows read in banana and the rest in
            // primaryLight. The zero-blur shadow, offset half a unit right and down, gives the
            // text a hard edge against the chat background.
            Text(
                text = item.text.toString(),
                color = tint,
                style = DgvgComposeTheme.typography.headline4BCompact.copy(
                    shadow = Shadow(
                        color = DgvgComposeTheme.colors.static.quaternaryLightDark,
                        blurRadius = 0.0f,
                        offset = Offset(0.5f, 0.5f),
                    )
                ),
            )
            // Both types set here are checked case by case, so every other item shows text only,
            // even when it has a time.
            if (item is JoinInfoItem || item is SubscribeInfoItem) {
                StreamChatTimeWidget(time = item.time)
            }
        }
    }
}
