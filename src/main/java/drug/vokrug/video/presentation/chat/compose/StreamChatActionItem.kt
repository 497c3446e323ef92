/*
 * Renders one stream chat action row for subscribe or share items: a tinted icon on the left, then
 * a column with a shadowed description line above a button. The item's type is checked once to
 * pick the icon, description and button style together. A second check picks the tint shared by
 * the icon and the text. Any other ChatItem type returns before anything is drawn, so the row
 * stays empty. The button passes the whole item back through onClick.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgActionButtonDarkPrimarySmallStyle
import drug.vokrug.uikit.compose.buttons.DgvgActionButtonGradientPrimarySmallStyle
import drug.vokrug.uikit.compose.buttons.DgvgButton
import drug.vokrug.video.R
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.ShareActionItem
import drug.vokrug.video.presentation.chat.SubscribeActionItem

/**
 * The preview stacks both supported variants 10dp apart, with empty description text, so mainly
 * the icon and button show.
 */
@Preview
@Composable
private fun DgvgStreamChatSimpleItemPreview() {
    DgvgComposeTheme {
        Column {
            StreamChatActionItem(
                item = SubscribeActionItem(descriptionText = "", text = "TestButton", time = System.currentTimeMillis()),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(10.dp))
            StreamChatActionItem(
                item = ShareActionItem(descriptionText = "", text = "TestButton", time = System.currentTimeMillis()),
                onClick = {}
            )
        }
    }
}

@Composable
fun StreamChatActionItem(
    modifier: Modifier = Modifier,
    item: ChatItem,
    onClick: (ChatItem) -> Unit
) {
    // requiredWidthIn caps the row at 270dp and ignores the incoming constraints, so a narrower
    // parent does not shrink it.
    Row(
        modifier = modifier.requiredWidthIn(max = 270.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // Destructuring a Triple keeps each type's icon, description and button style together, so
        // a new action type needs a branch here and, if it needs its own tint, in contentColor
        // below.
        val (iconPainter, descriptionText, buttonStyle) = when (item) {
            is SubscribeActionItem -> {
                Triple(
                    painterResource(id = R.drawable.ic_stream_subscribe_shadow),
                    item.descriptionText,
                    DgvgActionButtonGradientPrimarySmallStyle
                )
            }
            is ShareActionItem -> {
                Triple(
                    painterResource(id = R.drawable.ic_inner_share),
                    item.descriptionText,
                    DgvgActionButtonDarkPrimarySmallStyle
                )
            }
            // Other chat items have no action content
            else -> return@StreamChatActionItem
        }

        // Only share items reach the else branch here, because the when above already returned for
        // every other non-subscribe type.
        val contentColor = when (item is SubscribeActionItem) {
            true -> DgvgComposeTheme.colors.tintsSecondary.banana
            else -> DgvgComposeTheme.colors.static.primaryLight
        }

        // The null contentDescription marks the icon as decorative. The 12dp start padding, 24dp
        // end padding and 20dp size take 56dp of the 270dp cap.
        Icon(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, end = 24.dp)
                .size(20.dp),
            tint = contentColor
        )
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // A half-pixel shadow offset with zero blur gives a hard-edged shadow under the tinted
            // text.
            Text(
                text = descriptionText,
                color = contentColor,
                style = DgvgComposeTheme.typography.headline4BCompact.copy(
                    shadow = Shadow(
                        color = DgvgComposeTheme.colors.static.quaternaryLightDark,
                        offset = Offset(0.5f, 0.5f),
                        blurRadius = 0f
                    )
                )
            )
            // The callback receives the original item rather than the extracted fields, so the
            // caller can tell subscribe clicks from share clicks by type.
            DgvgButton(
                text = item.text.toString(),
                style = buttonStyle,
                onClick = {
                    onClick(item)
                }
            )
        }
    }
}
