/*
 * Draws a fixed-size rounded tile with a gift image, a gradient label, an optional timer line and
 * a transparent click layer, all placed from the bottom centre. When the state asks for animation,
 * one Animatable starting at 0 is driven by AnimateGiftEffect inside a LaunchedEffect. Its current
 * value is read on each recomposition to lift the image and stretch its height. Children are drawn
 * in declaration order, so the label paints over the image and the click layer sits on top.
 */
package drug.vokrug.video.presentation.giftoffer.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.localizeCompose
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.video.R

/**
 * Sample state used by the preview, with animation turned on.
 */
val defaultViewState = StreamExclusiveGifWidgetViewState(
    timerText = "1:00:00",
    source = ImageSource.ImageRes(R.drawable.stream_present_default),
    animate = true,
    animationDuration = 1500
)

@Composable
fun StreamExclusiveGifWidget(
    state: StreamExclusiveGifWidgetViewState,
    onClick: () -> Unit = {}
) {
    // Resting geometry used when animation is off is a 48dp-tall image with no vertical offset.
    var imageHeight: Dp = 48.dp
    var translationY = 0.dp

    if (state.animate) {
        // remember keeps the same Animatable across recompositions, so its progress is not reset.
        val animatable = remember { Animatable(0f) }
        // The effect restarts only when one of the three timing values changes, so a new image
        // source or timer text leaves a running animation alone.
        LaunchedEffect(
            state.animationDuration,
            state.animationDelay,
            state.animationInitialDelay
        ) {
            AnimateGiftEffect(state, animatable)
        }
        // The gift rises and stretches as the animation progresses
        translationY = -animatable.value.dp * 12
        // Height interpolates linearly from 48dp to 97dp with the same fraction. A value of 0.5
        // gives 72.5dp and a 6dp lift, and a value of 1 gives 97dp and a 12dp lift.
        imageHeight = lerp(
            start = 48.dp,
            stop = 97.dp,
            fraction = animatable.value
        )
    }

    // The 12dp top padding comes before the background, so it leaves transparent space above the
    // tile. BottomCenter alignment positions every child relative to the bottom edge.
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .background(
                DgvgComposeTheme.colors.static.quaternaryLightDark,
                RoundedCornerShape(16.dp)
            )
            .size(
                width = 72.dp,
                height = 80.dp
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The image and the label share a 26dp bottom padding, so their bottom edges line up.
        MultiSourceImage(
            source = state.source,
            modifier = Modifier
                .offset(
                    y = translationY
                )
                .padding(bottom = 26.dp)
                .size(
                    width = 48.dp,
                    height = imageHeight
                ),
            fillBounds = false
        )
        StreamExclusiveLabelText(
            modifier = Modifier
                .padding(
                    bottom = 26.dp
                ),
            text = L10n.localizeCompose("exclusive", "Эксклюзив")
        )
        // An empty timer string drops the line entirely instead of reserving space for it.
        if (state.timerText.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(
                        bottom = 6.dp,
                    ),
                text = state.timerText,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // This empty box is drawn last and fills the whole tile, so it receives the taps. Clipping
        // before clickable keeps the ripple inside the 16dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(16.dp))
                .clickable(
                    onClick = { onClick() }
                )
        )
    }
}

@Preview
@Composable
fun StreamExclusiveGifWidgetPreview() {
    DgvgComposeTheme(false) {
        StreamExclusiveGifWidget(
            state = defaultViewState
        )
    }
}

/**
 * Single-line pill with a horizontal two-colour gradient behind white 9sp text, where long text is
 * cut with an ellipsis.
 */
@Composable
fun StreamExclusiveLabelText(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFCC00FF), Color(0xFFFF334B))),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .padding(
                    top = 0.6.dp,
                    bottom = 2.8.dp
                ),
            text = text,
            color = Color.White,
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
