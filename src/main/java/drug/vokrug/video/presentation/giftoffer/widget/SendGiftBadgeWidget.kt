/*
 * Shows a timed gift-offer badge: a white plate with a gift image, two localized lines and a
 * pill-shaped chip showing the cost. SendGiftBadgeWidget owns the timing: one coroutine moves a
 * single 0-to-1 progress value that drives both fade and slide, and it toggles a shared visibility
 * state read by DraggableArea. SendGiftBadgeContent is stateless and only forwards plate and chip
 * clicks. The preview renders the widget with a fixed sample state.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.video.R
import kotlinx.coroutines.delay

private val plateShape = RoundedCornerShape(12.dp)

/**
 * The 100.dp radius is more than half the chip's 32.dp height, so the chip's ends come out as full
 * semicircles.
 */
private val chipShape = RoundedCornerShape(100.dp)

@Composable
fun SendGiftBadgeWidget(
    state: SendGiftBadgeViewState,
    onPlateClick: () -> Unit = {},
    onChipClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onHidden: () -> Unit = {},
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    // Starts at 0, so the first frame is fully transparent and shifted 100.dp down.
    val appearanceProgress = remember { Animatable(0f) }
    // The state object itself goes to DraggableArea, so it can observe the change to true before
    // the fade-in and back to false after the fade-out.
    val shouldBeVisible = remember { mutableStateOf(false) }

    // Fades the badge in, keeps it shown for the state's duration, then hides it
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, so a new state does not
        // restart the timer. state.timeout is read once, after the fade-in ends.
        shouldBeVisible.value = true
        appearanceProgress.animateTo(1f)
        delay(state.timeout)
        appearanceProgress.animateTo(0f)
        shouldBeVisible.value = false
        // Runs only if the whole sequence finishes; if the widget leaves composition first, the
        // coroutine is cancelled and onHidden is never called.
        onHidden()
    }

    // Alpha is read inside the graphicsLayer block, but the offset below reads the same value
    // during composition, so the box recomposes on every frame of the animation.
    Box(
        modifier = Modifier
            .padding(top = 94.dp)
            .graphicsLayer { alpha = appearanceProgress.value },
    ) {
        // Slides the badge up from below while it appears
        val animationExtraDeltaDp = (100 * (1 - appearanceProgress.value)).dp
        // The offset goes from 100.dp at progress 0 to 50.dp at 0.5 and to 0 at full appearance.
        DraggableArea(
            32.dp,
            140.dp,
            Modifier
                .padding(bottom = 64.dp)
                .offset(y = animationExtraDeltaDp),
            shouldBeVisible,
            94.dp,
            onVisibilityChanged,
            onDismiss,
        ) {
            SendGiftBadgeContent(
                state = state,
                onPlateClick = onPlateClick,
                onChipClick = onChipClick,
            )
        }
    }
}

@Composable
fun SendGiftBadgeContent(
    state: SendGiftBadgeViewState,
    onPlateClick: () -> Unit = {},
    onChipClick: () -> Unit = {},
) {
    // Clip comes before clickable so the ripple stays inside the rounded plate. Padding comes
    // before fillMaxWidth, which leaves an 8.dp margin on each side.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(Color.White, plateShape)
            .clip(plateShape)
            .height(64.dp)
            .fillMaxWidth()
            .clickable(onClick = onPlateClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MultiSourceImage(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .size(48.dp),
            source = state.giftSource
        )
        Column(
            verticalArrangement = Arrangement.Top,
        ) {

            Text(
                text = L10n.localize("send_gift_offer"),
                color = Color.Black,
                style = MaterialTheme.typography.subtitle2,
                fontSize = 16.sp,
            )
            Text(
                text = L10n.localize("now_is_time"),
                color = Color.Black.copy(0.6f),
                style = MaterialTheme.typography.body2,
                fontSize = 14.sp,
            )
        }
        // The weighted spacer takes all the leftover width, which pushes the chip to the plate's
        // end.
        Spacer(Modifier.weight(1f))
        // The chip has its own clickable, so a tap on it fires onChipClick rather than
        // onPlateClick.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .border(
                    width = 1.dp,
                    color = DgvgComposeTheme.colors.tints.blue,
                    shape = chipShape,
                )
                .clip(chipShape)
                .height(32.dp)
                .wrapContentWidth()
                .clickable(onClick = onChipClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_diamond_colored),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(24.dp),
                contentDescription = null,
            )
            // The cost is shown as a raw string template with no formatting; the preview shows
            // "10".
            Text(
                modifier = Modifier
                    .padding(start = 2.dp, end = 12.dp),
                text = "${state.cost}",
                color = DgvgComposeTheme.colors.tints.blue,
                fontSize = 14.sp,
            )
        }
    }
}

private val previewSource = ImageSource.ImageRes(R.drawable.ic_gift_colored)

/**
 * The sample state has a gift drawable, a cost of 10 and a timeout of 10000.
 */
private val previewState = SendGiftBadgeViewState(previewSource, 10, 10000)

@Preview(widthDp = 360)
@Composable
fun SendGiftBadgeLightPreview() {
    DgvgComposeTheme {
        // Only the state is passed, so all callbacks keep their no-op defaults.
        SendGiftBadgeWidget(previewState)
    }
}
