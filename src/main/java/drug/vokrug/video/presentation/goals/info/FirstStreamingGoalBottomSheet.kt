/*
 * Draws a bottom sheet that explains the first streaming goal: a fixed bold title above a
 * scrollable column holding an info paragraph, a divider, a subtitle and three icon-and-text rows.
 * All text comes from L10n keys, so wording changes belong in localization, not here. The caller
 * supplies only the first row's icon; the other two rows use drawables from the uikit resources.
 * The preview function below renders the sheet inside the app theme for design-time checks.
 */
package drug.vokrug.video.presentation.goals.info

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.cells.IconWithTextCell
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.UrlImageRef

@Composable
fun FirstStreamingGoalBottomSheet(
        withdrawalIconImageRef: ImageSource,
) {
    // The outer column paints the elevated background with only the top corners rounded at 16dp
    // and takes the full height available. The title is its direct child, so it stays in place
    // while the inner column scrolls.
    Column(
            modifier = Modifier
                    .background(
                            DgvgComposeTheme.colors.background.elevation12dp,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .fillMaxHeight(),
    ) {
        Text(
                modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                text = L10n.localize("first_stream_goal_bs_title"),
                color = DgvgComposeTheme.colors.text.primary,
                style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.Bold
                )
        )
        // Padding comes before verticalScroll in the chain, so the 16dp side insets sit outside
        // the scrolling area and the content scrolls inside them.
        Column(
                modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
        ) {
            Text(
                    text = L10n.localize("first_stream_goal_bs_info"),
                    color = DgvgComposeTheme.colors.text.primary,
                    style = MaterialTheme.typography.body1
            )
            // Vertical padding of 20dp puts equal space above and below the line, separating the
            // info text from the list.
            Divider(
                    modifier = Modifier.padding(vertical = 20.dp)
            )
            Text(
                    text = L10n.localize("first_stream_goal_bs_subtitle"),
                    color = DgvgComposeTheme.colors.text.primary,
                    style = MaterialTheme.typography.h6
            )
            // Only this row takes a caller-provided ImageSource through iconAsset; the next two
            // pass resource ids through icon.
            IconWithTextCell(
                    modifier = Modifier.padding(top = 12.dp),
                    title = L10n.localize("first_stream_goal_bs_caption1"),
                    subtitle = L10n.localize("first_stream_goal_bs_caption_subtitle1"),
                    iconAsset = withdrawalIconImageRef
            )
            IconWithTextCell(
                    modifier = Modifier.padding(top = 12.dp),
                    title = L10n.localize("first_stream_goal_bs_caption2"),
                    subtitle = L10n.localize("first_stream_goal_bs_caption_subtitle2"),
                    icon = R.drawable.ic_clock_black
            )
            IconWithTextCell(
                    modifier = Modifier.padding(top = 12.dp),
                    title = L10n.localize("first_stream_goal_bs_caption3"),
                    subtitle = L10n.localize("first_stream_goal_bs_caption_subtitle3"),
                    icon = R.drawable.ic_users
            )
        }
    }
}

/**
 * The two Preview annotations make the tooling render this function twice, once with night mode
 * off and once with it on.
 */
@Preview(
        uiMode = UI_MODE_NIGHT_NO
)
@Preview(
        uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun FirstStreamingGoalBottomSheetPreviewDark() {
    DgvgComposeTheme(true) {
        FirstStreamingGoalBottomSheet(
                withdrawalIconImageRef = UrlImageRef(null)
        )
    }
}
