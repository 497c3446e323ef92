/*
 * Draws a rounded, clickable tile from a StreamInstantGiftWidgetViewState: a 52dp gift image above
 * a row with a diamond icon and the cost. Taps anywhere on the tile go to onClick, which does
 * nothing by default. A preview renders the tile in the light theme with fixed sample data.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.video.R

@Composable
fun StreamInstantGiftWidget(
    state: StreamInstantGiftWidgetViewState,
    onClick: () -> Unit = {}
) {
    // The background is drawn before the clip, using the same 16dp shape. The clickable comes
    // after the clip, so the press ripple stays inside the rounded corners. The padding comes
    // after the clickable, so the padded margin can also be tapped.
    Box(
        modifier = Modifier
            .background(
                color = DgvgComposeTheme.colors.static.quaternaryLightDark,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .wrapContentHeight()
    ) {
        // Centres the image and the cost row horizontally, so a narrower row sits under the middle
        // of the 52dp image.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            MultiSourceImage(
                source = state.giftSource,
                modifier = Modifier
                    .size(52.dp)
            )

            Spacer(modifier = Modifier.height(6.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, so no content description is given to accessibility
                // services.
                Image(
                    painter = painterResource(drug.vokrug.uikit.R.drawable.ic_diamond_small),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.width(2.dp))

                // The cost is shown as plain integer text with no grouping; for example, 10
                // renders as "10".
                Text(
                    text = state.cost.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

@Preview
@Composable
fun StreamInstantGiftWidgetPreview() {
    DgvgComposeTheme(darkTheme = false) {
        StreamInstantGiftWidget(
            state = previewState
        )
    }
}

private val previewSource = ImageSource.ImageRes(R.drawable.ic_gift_colored)

/**
 * This sample state is used only by the preview: a cost of 10 with the bundled coloured gift icon.
 */
private val previewState = StreamInstantGiftWidgetViewState(
    giftSource = previewSource,
    cost = 10
)
