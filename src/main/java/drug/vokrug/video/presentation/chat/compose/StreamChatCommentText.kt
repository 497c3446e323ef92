/*
 * Draws one chat comment as a single Text built from an annotated string: the nick in a bold
 * headline style, a plain space, then the message in a regular subhead style. Only the nick's
 * color is a parameter; the message color is always taken from the theme.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun StreamChatCommentText(
    nick: String,
    color: Color = DgvgComposeTheme.colors.tintsSecondary.banana,
    text: String
) {
    Text(
        text = buildAnnotatedString {

            // The default nick color reads DgvgComposeTheme, so the caller must call this
            // composable inside that theme.
            withStyle(
                style = DgvgComposeTheme.typography.headline4BCompact.toSpanStyle()
                    .copy(color = color)
            ) {
                append(text = nick)
            }

            // The space is appended outside both styles, so it takes the Text's default style.
            append(text = " ")

            withStyle(
                style = DgvgComposeTheme.typography.subhead2R.toSpanStyle()
                    .copy(color = DgvgComposeTheme.colors.secondary.primaryLight)
            ) {
                append(text = text)
            }
        }
    )
}

@Preview
@Composable
fun StreamChatCommentTextPreview() {
    // The preview relies on the default banana nick color and is not wrapped in DgvgComposeTheme.
    StreamChatCommentText(
        nick = "Nick",
        text = "This is my text for preview!"
    )
}
