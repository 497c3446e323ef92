/*
 * Draws a pill-shaped, 32dp-high chip with an icon and a label, colored by the highlight flag in
 * ContentPostScreenChipViewState. getBackgroundColor and getContentColor read that flag inside the
 * current DgvgComposeTheme, so the chip must be composed within that theme. Two previews pass a
 * dark or light flag to one shared body, which shows an unhighlighted and a highlighted sample
 * chip.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Passes its layout coordinates to onPositioned whenever its global position changes, and calls
 * onClick on tap; both default to no-ops.
 */
@Composable
fun ContentPostScreenChip(
    state: ContentPostScreenChipViewState,
    modifier: Modifier = Modifier,
    onPositioned: (LayoutCoordinates) -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, so its constraints wrap the fixed height; clip comes
    // before clickable, so the touch ripple stays inside the circle shape.
    Row(
        modifier = modifier
            .height(32.dp)
            .background(getBackgroundColor(state), shape = CircleShape)
            .clip(shape = CircleShape)
            .onGloballyPositioned(onPositioned)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 7dp of padding on each side of the 18dp icon gives a 32dp-wide slot, square with the
        // chip height.
        Icon(
            modifier = Modifier
                .padding(horizontal = 7.dp)
                .size(18.dp),
            painter = painterResource(id = state.iconRes),
            tint = getContentColor(state),
            contentDescription = null
        )
        // Only end padding is set, because the icon's own padding already spaces the text from it.
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = state.text,
            color = getContentColor(state),
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
@Preview
fun ContentPostScreenChipPreviewDark() {
    ContentPostScreenChipPreview(darkTheme = true)
}

@Composable
@Preview
fun ContentPostScreenChipPreviewLight() {
    ContentPostScreenChipPreview(darkTheme = false)
}

@Composable
fun ContentPostScreenChipPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme) {
        Column(Modifier.padding(16.dp)) {
            ContentPostScreenChip(state = privacyAllPreviewViewState)
            Spacer(Modifier.size(8.dp))
            ContentPostScreenChip(state = privacyFriendsPreviewViewState)
        }
    }
}

@Composable
private fun getBackgroundColor(state: ContentPostScreenChipViewState): Color {
    // Highlighted chips get the orange tint at 12% alpha behind full-orange content; other chips
    // use the separator color with secondary label content.
    return when (state.highlighted) {
        true -> DgvgComposeTheme.colors.tints.orange.copy(alpha = 0.12f)
        false -> DgvgComposeTheme.colors.separator.elements
    }
}

@Composable
private fun getContentColor(state: ContentPostScreenChipViewState): Color {
    return when (state.highlighted) {
        true -> DgvgComposeTheme.colors.tints.orange
        false -> DgvgComposeTheme.colors.labels.secondary
    }
}

/**
 * The two samples differ in highlight, so the previews show both color branches.
 */
val privacyAllPreviewViewState = ContentPostScreenChipViewState(
    iconRes = R.drawable.ic_content_post_privacy,
    text = "Для всех",
    highlighted = false
)

val privacyFriendsPreviewViewState = ContentPostScreenChipViewState(
    iconRes = R.drawable.ic_content_post_privacy_friends,
    text = "Для друзей",
    highlighted = true
)
