/*
 * Renders the VIP level progress block: a crown with the current score, a canvas bar, and a row of
 * "0" and level-total labels beneath it. The composable makes viewState.levelProgress a transition
 * target and animates both the fraction and the bar thickness; each frame the canvas passes those
 * animated values to drawLevelProgress. That dispatcher draws optional short segments for the
 * previous and next level at the left and right edges, then either a thick, partly filled track
 * or, once the animated fraction reaches 1, a thin completed line. All geometry is measured from
 * the canvas's vertical center and one shared side padding.
 */
package com.lannetia.vip.presentation.mainpage

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannetia.vip.presentation.mainpage.model.VipScreenProgressBarViewState
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Reads only the view state and the supplied color; the color tints the crown, the score text,
 * every filled segment and the check icon, while theme colors supply the empty track and the axis
 * labels.
 */
@Composable
fun VipScreenLevelProgressBar(
    viewState: VipScreenProgressBarViewState,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Keyed on the incoming fraction, so a fresh state holding the new value is created whenever
    // it changes; nothing else writes it, so it only carries the current transition target.
    val levelProgress = remember(viewState.levelProgress) { mutableStateOf(viewState.levelProgress) }
    // On first composition the transition starts at its target, so the bar appears without
    // animating; later target changes animate from the last value.
    val transition = updateTransition(targetState = levelProgress.value, label = "progressTransition")

    val containerColor = DgvgComposeTheme.colors.fills.secondary
    val mainLineHeight = 2.dp
    // The track is 12dp thick below 1 and animates down to the 2dp of the side segments once the
    // target reaches 1, so a completed bar matches its neighbours.
    val progressHeight by transition.animateDp(
        label = "progressHeightAnim"
    ) { progress ->
        if (progress >= 1f) mainLineHeight else 12.dp
    }
    // Width reserved on each side of the canvas for the previous and next level segments; the
    // label row below uses the same padding so "0" and the total sit under the track ends.
    val progressPadding = 64.dp

    // The fraction itself is interpolated, so a change from 0.4 to 0.9 redraws the canvas at each
    // intermediate value.
    val animatedLevelProgress by transition.animateFloat(
        label = "animatedLevelProgress"
    ) {
        it
    }

    // Loaded as an ImageBitmap because the draw helpers place it with DrawScope.drawImage rather
    // than through an Icon composable.
    val completedIcon = ImageBitmap.imageResource(id = R.drawable.ic_check_circle_black_24dp)

    val textStyle = MaterialTheme.typography.subtitle1
    val textColor = DgvgComposeTheme.colors.static.quaternaryLight

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_vip_crown),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = color
            )
            Text(text = viewState.currentVipScore, color = color, style = textStyle)
        }
        // 24dp tall, so every segment is centered at 12dp and the thick 12dp track fills half the
        // height.
        Canvas(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        ) {
            // The fixed 2dp line goes to the side segments and the animated thickness to the
            // current-level track. Collapse is judged on the animated value, not the target, so
            // the thick track keeps drawing until the animation actually reaches 1.
            drawLevelProgress(
                scope = this,
                offsetLineHeight = mainLineHeight.toPx(),
                mainLineHeight = progressHeight.toPx(),
                isCollapsed = animatedLevelProgress >= 1f,
                currentProgress = animatedLevelProgress,
                progressPadding = progressPadding.toPx(),
                progressColor = color,
                containerColor = containerColor,
                hasNextLevel = viewState.hasNextLevel,
                hasPreviousLevel = viewState.hasPreviousLevel,
                isPreviousLevelCompleted = viewState.isPreviousLevelCompleted,
                completedIcon = completedIcon
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = progressPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The start label is always "0"; only the end label comes from the view state.
            Text(text = "0", color = textColor, style = textStyle)
            Text(text = viewState.levelTotalVipScore, color = textColor, style = textStyle)
        }
    }
}

/**
 * Shows a 90% filled track with no neighbouring level segments, so only the in-progress branch
 * draws.
 */
@Preview
@Composable
private fun VipScreenLevelProgressBarPreview() {
    DgvgComposeTheme {
        VipScreenLevelProgressBar(
            viewState = VipScreenProgressBarViewState(
                currentVipScore = "90",
                levelTotalVipScore = "100",
                levelProgress = 0.9f,
                hasNextLevel = false,
                hasPreviousLevel = false,
                isPreviousLevelCompleted = false
            ),
            color = Color.Cyan
        )
    }
}

/**
 * Draws the side segments first and the current-level segment last. A previous-level segment is
 * lit once the bar has collapsed, or when some progress exists and the previous level is
 * completed; && binds tighter than ||, so collapse alone is enough. The next-level segment is lit
 * only on collapse.
 */
private fun drawLevelProgress(
    scope: DrawScope,
    offsetLineHeight: Float,
    mainLineHeight: Float,
    isCollapsed: Boolean,
    currentProgress: Float,
    progressPadding: Float,
    progressColor: Color,
    containerColor: Color,
    hasNextLevel: Boolean,
    hasPreviousLevel: Boolean,
    isPreviousLevelCompleted: Boolean,
    completedIcon: ImageBitmap
) {
    if (hasPreviousLevel) {
        drawPreviousPageOffsetSegment(
            scope = scope,
            lineHeight = offsetLineHeight,
            progressPadding = progressPadding,
            progressColor = progressColor,
            containerColor = containerColor,
            isUnlocked = isCollapsed || currentProgress > 0f && isPreviousLevelCompleted,
            completedIcon = completedIcon
        )
    }

    if (hasNextLevel) {
        drawNextPageOffsetSegment(
            scope = scope,
            lineHeight = offsetLineHeight,
            progressPadding = progressPadding,
            progressColor = progressColor,
            containerColor = containerColor,
            isUnlocked = isCollapsed,
            completedIcon = completedIcon
        )
    }

    if (isCollapsed) {
        drawCurrentPageCollapsedLineSegment(
            scope = scope,
            lineHeight = mainLineHeight,
            currentProgress = currentProgress,
            progressPadding = progressPadding,
            progressColor = progressColor,
            hasStartSegment = hasPreviousLevel,
            hasEndSegment = hasNextLevel,
            completedIcon = completedIcon
        )
    } else {
        drawCurrentPageInProgressLineSegment(
            scope = scope,
            mainLineHeight = mainLineHeight,
            currentProgress = currentProgress,
            progressPadding = progressPadding,
            progressColor = progressColor,
            containerColor = containerColor
        )
    }
}

/**
 * Left-edge segment from x 0 to the padding; when lit it takes the progress color and shows the
 * check icon, otherwise the container color with a two-circle marker.
 */
private fun drawPreviousPageOffsetSegment(
    scope: DrawScope,
    lineHeight: Float,
    progressPadding: Float,
    progressColor: Color,
    containerColor: Color,
    isUnlocked: Boolean,
    completedIcon: ImageBitmap
) {
    val segmentColor = if (isUnlocked) progressColor else containerColor
    // BlendMode.Src replaces the pixels underneath instead of compositing over them.
    scope.drawLine(
        color = segmentColor,
        start = Offset(0f, scope.size.height / 2),
        end = Offset(progressPadding, scope.size.height / 2),
        strokeWidth = lineHeight,
        cap = StrokeCap.Round,
        blendMode = BlendMode.Src
    )
    if (isUnlocked) {
        // The icon is drawn at 70% scale about the canvas origin, so topLeft is in unscaled
        // coordinates and ends up multiplied by 0.7. For example, padding 128 and icon width 48
        // give 64 - 24 = 40 unscaled, 28 on screen; the icon width is halved with integer
        // division.
        scope.withTransform(transformBlock = {
            scale(0.7f, 0.7f, Offset.Zero)
        }) {
            drawImage(
                image = completedIcon,
                topLeft = Offset(
                    x = progressPadding / 2 - completedIcon.width / 2,
                    y = (completedIcon.height / 7.0f)
                ),
                colorFilter = ColorFilter.tint(color = progressColor),
                blendMode = BlendMode.Src
            )
        }
    } else {
        // Marker centered 45% of the padding from the left edge: a container-colored disk four
        // times the line thickness, drawn with Src so it covers the line, then a progress-colored
        // dot twice the thickness. A 4px line and 128px padding give radii 16 and 8 at x 57.6.
        val finalProgress = 0.45f
        scope.drawCircle(
            color = containerColor,
            radius = lineHeight * 4,
            center = Offset(progressPadding * finalProgress, scope.size.height / 2),
            blendMode = BlendMode.Src,
        )
        scope.drawCircle(
            color = progressColor,
            radius = lineHeight * 2,
            center = Offset(progressPadding * finalProgress, scope.size.height / 2),
        )
    }
}

/**
 * Mirror of the previous-level segment on the right edge, running from width minus padding to the
 * full width.
 */
private fun drawNextPageOffsetSegment(
    scope: DrawScope,
    lineHeight: Float,
    progressPadding: Float,
    progressColor: Color,
    containerColor: Color,
    isUnlocked: Boolean,
    completedIcon: ImageBitmap
) {
    val segmentColor = if (isUnlocked) progressColor else containerColor
    scope.drawLine(
        color = segmentColor,
        start = Offset(scope.size.width - progressPadding, scope.size.height / 2),
        end = Offset(scope.size.width, scope.size.height / 2),
        strokeWidth = lineHeight,
        cap = StrokeCap.Round,
        blendMode = BlendMode.Src
    )
    if (isUnlocked) {
        // The width is divided by 0.7 so that, after the 0.7 scale, it maps back to the canvas
        // width; the icon's left edge lands at width - 0.7 * padding + 0.35 * icon width.
        scope.withTransform(transformBlock = {
            scale(0.7f, 0.7f, Offset.Zero)
        }) {
            drawImage(
                image = completedIcon,
                topLeft = Offset(
                    x = size.width / 0.7f - progressPadding + completedIcon.width / 2,
                    y = (completedIcon.height / 7.0f)
                ),
                colorFilter = ColorFilter.tint(color = progressColor),
                blendMode = BlendMode.Src
            )
        }
    } else {
        // Marker centered 45% of the padding in from the right edge, mirroring the left one.
        val finalProgress = 0.45f
        scope.drawCircle(
            color = containerColor,
            radius = lineHeight * 4,
            center = Offset(scope.size.width - progressPadding * finalProgress, scope.size.height / 2),
            blendMode = BlendMode.Src,
        )
        scope.drawCircle(
            color = progressColor,
            radius = lineHeight * 2,
            center = Offset(scope.size.width - progressPadding * finalProgress, scope.size.height / 2),
        )
    }
}

/**
 * Draws the empty track between the two paddings, then the filled part over it when the fraction
 * is positive; zero or negative progress leaves only the empty track.
 */
private fun drawCurrentPageInProgressLineSegment(
    scope: DrawScope,
    mainLineHeight: Float,
    currentProgress: Float,
    progressPadding: Float,
    progressColor: Color,
    containerColor: Color
) {
    scope.drawLine(
        color = containerColor,
        start = Offset(progressPadding, scope.size.height / 2),
        end = Offset(scope.size.width - progressPadding, scope.size.height / 2),
        strokeWidth = mainLineHeight,
        cap = StrokeCap.Round,
        blendMode = BlendMode.Src
    )
    if (currentProgress > 0f) {
        // For progress below 1 the end is padding + (width - 2 * padding) * progress, raised to at
        // least the start. For example, width 400 and padding 64 give 64 + 272 * 0.5 = 200 at 0.5,
        // while 0.1 gives 91.2. Exactly 1 or more snaps to the right end.
        val endX = if (currentProgress >= 1f) {
            scope.size.width - progressPadding
        } else {
            (progressPadding + (scope.size.width - 2 * progressPadding) * currentProgress).coerceAtLeast(progressPadding)
        }
        // No Src blend here, so the fill draws over the track with default blending.
        scope.drawLine(
            color = progressColor,
            start = Offset(progressPadding, scope.size.height / 2),
            end = Offset(endX, scope.size.height / 2),
            strokeWidth = mainLineHeight,
            cap = StrokeCap.Round
        )
    }
}

/**
 * Thin completed line for the current level, split at the canvas center, with the check icon at
 * the center when either half is drawn.
 */
private fun drawCurrentPageCollapsedLineSegment(
    scope: DrawScope,
    lineHeight: Float,
    currentProgress: Float,
    progressPadding: Float,
    progressColor: Color,
    hasStartSegment: Boolean,
    hasEndSegment: Boolean,
    completedIcon: ImageBitmap
) {
    if (hasStartSegment) {
        // Left half, from the padding to the center, drawn only when a previous level exists.
        scope.drawLine(
            color = progressColor,
            start = Offset(progressPadding, scope.size.height / 2),
            end = Offset(scope.size.width / 2, scope.size.height / 2),
            strokeWidth = lineHeight,
            cap = StrokeCap.Round,
            blendMode = BlendMode.Src
        )
    }
    if (hasEndSegment) {
        // The end x is scaled by the fraction, which is at least 1 here: at exactly 1 with width
        // 400 and padding 64 it spans 200 to 336, meeting the next segment, while a fraction above
        // 1 would carry it past that point.
        scope.drawLine(
            color = progressColor,
            start = Offset(scope.size.width / 2, scope.size.height / 2),
            end = Offset((scope.size.width - progressPadding) * currentProgress, scope.size.height / 2),
            strokeWidth = lineHeight,
            cap = StrokeCap.Round,
            blendMode = BlendMode.Src
        )
    }
    if (hasStartSegment || hasEndSegment) {
        // Drawn unscaled, centered horizontally on the canvas and lifted 1dp above its top edge.
        scope.drawImage(
            image = completedIcon,
            topLeft = Offset(
                x = scope.size.width / 2 - completedIcon.width / 2,
                y = -with(scope) { 1.dp.toPx() }
            ),
            colorFilter = ColorFilter.tint(color = progressColor),
            blendMode = BlendMode.Src
        )
    }
}
