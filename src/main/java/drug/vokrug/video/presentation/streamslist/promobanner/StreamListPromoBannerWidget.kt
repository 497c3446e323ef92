/*
 * Draws a promo banner card for the stream list from a single view state, and draws nothing when
 * the state is not visible. The `isButtonVisible` flag picks one of two layouts. With a button,
 * the image has 12dp corners, the text column spreads from top to bottom, a round button sits at
 * the bottom and a close icon may appear. Without a button, the image has 8dp corners, the text is
 * centered, a chevron sits on the right and the whole card takes the tap. Every button or card tap
 * finds the hosting activity through `LocalContext` and passes it to `onButtonClick`.
 */
package drug.vokrug.video.presentation.streamslist.promobanner

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import drug.vokrug.getActivity
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.widget.image.MultiSourceImage

@Composable
fun StreamListPromoBannerWidget(viewState: StreamListPromoBannerViewState) {
    // Returning early emits no layout at all, so a hidden banner takes up no space in the list.
    if (!viewState.isVisible) return
    // `getActivity` can give null, and every click handler below uses `?.let`, so with no activity
    // a tap does nothing.
    val activity = LocalContext.current.getActivity()
    // Without a button the whole banner is clickable
    val bannerModifier = if (viewState.isButtonVisible) {
        // A plain Modifier leaves the round button as the only click target, so the card and the
        // button never both react to one tap.
        Modifier
    } else {
        Modifier.clickable {
            activity?.let { viewState.onButtonClick(it) }
        }
    }

    // This shape clips only the image; the card itself always uses 12dp corners. With a button the
    // image gets 12dp corners, without one it gets 8dp.
    val shape = RoundedCornerShape(if (viewState.isButtonVisible) 12.dp else 8.dp)
    val imageData = viewState.imageData
    val colors = DgvgComposeTheme.colors

    // The Box lets the close icon lie on top of the card. `IntrinsicSize.Min` fixes the height so
    // the inner `fillMaxHeight` column can match the taller of the image and the text. The outer
    // padding comes before the shadow, so the shadow is drawn inside that margin and the content
    // is clipped to the rounded shape.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(12.dp),
                clip = true,
            ),
        contentAlignment = Alignment.Center
    ) {
        // `bannerModifier` comes first in the chain, so in the button-less layout the click area
        // covers the whole card, including its inner padding. `SpaceBetween` pushes the chevron to
        // the right edge.
        Row(
            modifier = bannerModifier
                .fillMaxWidth()
                .background(
                    color = colors.background.elevation12dp,
                    shape = RoundedCornerShape(12.dp),
                )
                .clip(RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (imageData) {
                    // When no `imageData` is given, the image is loaded with Coil from
                    // `defaultImageUrl`.
                    null -> {
                        AsyncImage(
                            modifier = Modifier
                                .size(viewState.imageSize.dp)
                                .clip(shape),
                            model = ImageRequest.Builder(LocalContext.current)
                                .apply {
                                    data(viewState.defaultImageUrl)
                                    // `Size.ORIGINAL` asks Coil for the full decoded image instead
                                    // of one sized to the view, and the modifier then scales it to
                                    // `imageSize` dp, for example 48dp in the preview.
                                    size(Size.ORIGINAL)
                                }
                                .build(),
                            contentDescription = null
                        )
                    }

                    else -> {
                        MultiSourceImage(
                            imageData,
                            modifier = Modifier
                                .size(viewState.imageSize.dp)
                                .clip(shape)
                        )
                    }
                }
                // `fillMaxHeight` works only because of the intrinsic height on the Box. With a
                // button, `SpaceBetween` keeps the texts at the top and the button at the bottom;
                // without one, the texts are centered against the image.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .fillMaxHeight(),
                    verticalArrangement = if (viewState.isButtonVisible) {
                        Arrangement.SpaceBetween
                    } else {
                        Arrangement.Center
                    },
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 36dp end padding keeps long titles clear of the top-end corner,
                        // where the close icon can be drawn.
                        Text(
                            text = viewState.titleText,
                            modifier = Modifier
                                .padding(end = 36.dp),
                            color = colors.labels.primary,
                            fontWeight = FontWeight.Bold,
                            maxLines = 2,
                            style = MaterialTheme.typography.subtitle1,
                        )
                        Text(
                            text = viewState.subtitleText,
                            color = colors.labels.secondary,
                            maxLines = 2,
                            style = MaterialTheme.typography.body2.copy(fontSize = 13.sp),
                        )
                    }
                    if (viewState.isButtonVisible) {
                        // The button is always enabled, and it uses the same activity lookup as
                        // the card tap in the other layout.
                        DgvgRoundButton(
                            buttonText = viewState.buttonText,
                            onButtonClick = {
                                activity?.let { viewState.onButtonClick(it) }
                            },
                            enabled = true,
                            paddingValues = PaddingValues(horizontal = 8.dp, vertical = 3.dp)
                        )
                    }
                }
            }
            if (!viewState.isButtonVisible) {
                // Rotating by -90 degrees turns the down chevron so it points right.
                Icon(
                    modifier = Modifier
                        .size(22.dp)
                        .rotate(-90f),
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = null,
                    tint = colors.labels.quaternary
                )
            }
        }
        // The icon needs both flags, so `closeButtonVisible` alone shows nothing in the
        // button-less layout. As the last child of the Box it is drawn on top, and `align(TopEnd)`
        // overrides the Box's center alignment. The outer padding insets the 24dp grey circle. The
        // inner 4dp padding then leaves a 16dp glyph, and because `clickable` comes after it, only
        // that inner 16dp area takes the tap.
        if (viewState.closeButtonVisible && viewState.isButtonVisible) {
            Icon(
                modifier = Modifier
                    .padding(top = 12.dp, start = 0.dp, end = 16.dp, bottom = 0.dp)
                    .size(24.dp)
                    .background(
                        color = colors.separator.nonOpaque,
                        shape = CircleShape,
                    )
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = viewState.onCloseClick),
                painter = painterResource(id = R.drawable.ic_close_white),
                contentDescription = null,
                tint = colors.labels.quaternary
            )
        }
    }
}

/**
 * Both previews show the button layout with no close icon, and `imageData = null` sends the image
 * through the Coil URL branch.
 */
@Composable
@Preview(name = "Light", showBackground = true, device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES, backgroundColor = 0xFF121212)
fun StreamListPromoBannerWidgetLightPreview() {
    DgvgComposeTheme() {
        StreamListPromoBannerWidget(
            viewState = StreamListPromoBannerViewState(
                isVisible = true,
                bannerId = "",
                imageData = null,
                closeButtonVisible = false,
                onCloseClick = { },
                defaultImageUrl = "",
                imageSize = 48,
                titleText = "12345",
                subtitleText = "12345",
                buttonText = "12345",
                onButtonClick = { }
            )
        )
    }
}
