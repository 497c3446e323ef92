/*
 * Draws a vertical pill-shaped stats panel that animates between a 300 dp expanded column of five
 * count rows and a 48 dp collapsed circle that shows only the likes row. Expansion lives in
 * remembered state. Tapping the collapsed widget expands it, and the close button collapses it.
 * The initiallyExpanded parameter keeps driving the state until the close or moderators action
 * marks an interaction. The animated height also decides which upper rows are composed, and
 * StreamerStatsItem renders the icon-and-count layout shared by all five rows.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Icon button sized 24 dp that reacts only while enabled; the widget passes the expanded flag, so
 * it cannot be pressed once collapse begins.
 */
@Composable
private fun CloseStatsButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp),
        enabled = enabled,
    ) {
    }
}

@Composable
private fun StreamerStatsItem(
    @DrawableRes iconRes: Int,
    countText: String,
    isHighlighted: Boolean = true,
    isClickable: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Unhighlighted counts fade to fully transparent white instead of being removed, so the row
    // keeps its 48 dp height and the layout does not shift.
    val textColor = animateColorAsState(
        targetValue = if (isHighlighted) {
            Color.White
        } else {
            Color.White.copy(alpha = 0f)
        }
    )

    Column(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .then(onClick?.let { Modifier.clickable(enabled = isClickable, onClick = it) } ?: Modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
        Text(
            countText,
            color = textColor.value,
            style = DgvgComposeTheme.typography.caption2B,
            maxLines = 1,
        )
    }
}

@Composable
fun StreamerStatsWidget(
    moderatorsText: String,
    superLikesText: String,
    votesText: String,
    subscribersText: String,
    likesText: String,
    initiallyExpanded: Boolean = true,
    onModeratorsClick: (() -> Unit) = { },
) {
    // Remembered, so a new initiallyExpanded value does not reset it by itself; the effect below
    // applies such changes.
    val expandedState = remember {
        mutableStateOf(initiallyExpanded)
    }
    // Collapsed height equals the 48 dp width, so with CircleShape the collapsed widget is a
    // circle.
    val statsWidgetSize by animateDpAsState(
        targetValue = if (expandedState.value) {
            300.dp
        } else {
            48.dp
        }
    )
    val hadAnyInteraction = remember { mutableStateOf(false) }
    // Follows initiallyExpanded until the user has interacted with the widget
    LaunchedEffect(initiallyExpanded) {
        if (!hadAnyInteraction.value) {
            expandedState.value = initiallyExpanded
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(DgvgComposeTheme.colors.widget.widgetContainer, CircleShape)
            .border(1.dp, DgvgComposeTheme.colors.widget.widgetStroke, CircleShape)
            .size(48.dp, statsWidgetSize)
            .clip(CircleShape)
            .clickable(enabled = !expandedState.value) {
                expandedState.value = true
            }
            .padding(
                top = animateDpAsState(
                    targetValue = if (expandedState.value) {
                        8.dp
                    } else {
                        12.dp
                    }
                ).value
            )
    ) {
        // Checks the animated height, not the flag. While collapsing, at 120 dp for example, the
        // rows stay composed until the height drops to 50 dp. While expanding, they appear once it
        // passes 50 dp. The threshold sits above 48 dp, so the settled collapsed size never shows
        // them.
        if (statsWidgetSize > 50.dp) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier.weight(1f)
            ) {
                CloseStatsButton(
                    enabled = expandedState.value,
                    onClick = {
                        hadAnyInteraction.value = true
                        expandedState.value = false
                    }
                )
                StreamerStatsItem(
                    R.drawable.ic_moderator_shield,
                    moderatorsText,
                    isClickable = expandedState.value,
                    onClick = {
                        hadAnyInteraction.value = true
                        onModeratorsClick()
                    },
                )
                StreamerStatsItem(
                    R.drawable.ic_super_like,
                    superLikesText,
                )
                StreamerStatsItem(
                    R.drawable.ic_vote_up,
                    votesText,
                )
                StreamerStatsItem(
                    R.drawable.ic_user_plus,
                    subscribersText,
                )
            }
        }
        // The likes row is always composed; when collapsed, its count is transparent and only the
        // heart icon remains visible.
        StreamerStatsItem(
            R.drawable.ic_heart_sparcle,
            likesText,
            isHighlighted = expandedState.value
        )
    }
}

@Preview
@Composable
fun StreamerStatsWidgetPreview() {
    DgvgComposeTheme {
        // Sample counts rendered inside the app theme, starting expanded through the default
        // argument.
        StreamerStatsWidget(
            moderatorsText = "150",
            superLikesText = "1,220",
            votesText = "5,230",
            subscribersText = "33,500",
            likesText = "627,146",
        )
    }
}
