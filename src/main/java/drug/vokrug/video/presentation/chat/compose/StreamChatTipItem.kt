/*
 * Shows a live stream chat tip as a system avatar beside a rounded bubble that joins the tip's
 * title and message. Both parts use the theme's banana tint. The public composable draws only
 * TipItem entries. The preview wraps it in DgvgComposeTheme, which the styles are read from.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.toSpannable

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.R
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.TipItem

@Preview
@Composable
private fun DgvgStreamChatTipItemPreview() {
    DgvgComposeTheme {
        StreamChatTipItem(item = TipItem("1", "Вася".toSpannable(), "подарил(а) ВАМ 25 бананов!".toSpannable(), System.currentTimeMillis()))
    }
}

@Composable
fun StreamChatTipItem(
    modifier: Modifier = Modifier,
    item: ChatItem
) {
    // Any other ChatItem type renders nothing, so callers can pass every chat item without
    // filtering.
    if (item !is TipItem) return
    val title = item.title
    // The row is held to at most 270 dp even when the parent offers more width.
    Row(modifier = modifier.requiredWidthIn(max = 270.dp), horizontalArrangement = Arrangement.Start) {
        Image(
            painterResource(R.drawable.ic_system_user),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp, top = 1.dp)
                .size(36.dp)
        )
        // Title and text share one color and differ only in typography.
        val titleStyle = DgvgComposeTheme.typography.headline4BCompact.toSpanStyle().copy(color = DgvgComposeTheme.colors.tintsSecondary.banana)
        val textStyle = DgvgComposeTheme.typography.subhead2R.toSpanStyle().copy(color = DgvgComposeTheme.colors.tintsSecondary.banana)
        Text(
            text = buildAnnotatedString {
                // Calling toString drops any spans on the Spannable, so only these two styles
                // show.
                withStyle(titleStyle) { append(title.toString()) }
                // One space keeps title and text in a single flowing paragraph.
                append(" ")
                withStyle(textStyle) { append(item.text.toString()) }
            },
            modifier = Modifier
                .background(color = DgvgComposeTheme.colors.static.quaternaryDark, shape = RoundedCornerShape(20.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp)
        )
    }
}
