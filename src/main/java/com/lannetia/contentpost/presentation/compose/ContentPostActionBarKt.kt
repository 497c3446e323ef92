/*
 * Draws a 56dp-tall top bar for composing a content post: a leading icon button, a title, and a
 * clickable privacy line below the title. The caller supplies all text and the highlight flag
 * through ContentPostActionBarViewState, and taps go back through the two callbacks, so the bar
 * keeps no state of its own. The privacy icon, text and chevron all take their color from
 * getPrivacyModeTint. Two previews render the bar with fixed sample state in light and dark modes.
 */
package com.lannetia.contentpost.presentation.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannetia.contentpost.R
import com.lannetia.contentpost.presentation.ContentPostActionBarViewState
import drug.vokrug.uikit.compose.DgvgComposePopupTheme
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Both callbacks default to empty lambdas, so a caller may omit either one and that tap then does
 * nothing.
 */
@Composable
fun ContentPostActionBar(
    state: ContentPostActionBarViewState,
    onPrivacyClicked: () -> Unit = {},
    onMenuClicked: () -> Unit = {}
) {
    // Padding comes before background in the chain, so the background fills only the area inside
    // the 4dp side insets and leaves those strips unpainted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 4.dp)
            .background(color = DgvgComposeTheme.colors.background.tertiary),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading button draws the ic_clear drawable, but its tap calls onMenuClicked.
        IconButton(
            onClick = onMenuClicked
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = DgvgComposeTheme.colors.icons.active
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            Text(
                text = state.title,
                color = DgvgComposeTheme.colors.text.primary,
                style = MaterialTheme.typography.subtitle1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = FontWeight.Medium
            )
            // Clipping to CircleShape before clickable keeps the touch ripple inside the rounded
            // shape instead of a rectangle.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        onPrivacyClicked()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon, the text and the chevron each call getPrivacyModeTint, so all three
                // change color together when highlighted flips.
                Icon(
                    painter = painterResource(id = R.drawable.ic_content_post_privacy),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(14.dp),
                    tint = getPrivacyModeTint(state)
                )
                Text(
                    text = state.privacyModeText,
                    color = getPrivacyModeTint(state),
                    style = MaterialTheme.typography.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down_small),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.dp),
                    tint = getPrivacyModeTint(state)
                )
            }
        }
    }
}

/**
 * Because highlighted is false here, the previews show the privacy row in the normal active icon
 * color, never the orange tint.
 */
val contentPostActionBarPreviewViewState = ContentPostActionBarViewState(
    title = "Новая запись",
    privacyModeText = "Видят и комментируют все",
    highlighted = false
)

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ContentPostActionBarPreview(
) {
    // Each of the two @Preview annotations renders this same content, once in day mode and once in
    // night mode.
    DgvgComposePopupTheme {
        ContentPostActionBar(
            state = contentPostActionBarPreviewViewState,
            onPrivacyClicked = {},
            onMenuClicked = {}
        )
    }
}

@Composable
private fun getPrivacyModeTint(state: ContentPostActionBarViewState): Color =
    if (state.highlighted) {
        DgvgComposeTheme.colors.tints.orange
    } else {
        DgvgComposeTheme.colors.icons.active
    }
