/*
 * Draws a live-stream goal widget in Jetpack Compose from a StreamGoalWidgetViewState.
 * StreamGoalWidget reads the state holder and picks what to show: nothing for DisabledState, a
 * shimmer placeholder for IdleState, and StreamGoalWidgetData for DataState. StreamGoalWidgetData
 * draws a rounded, bordered, clickable container whose width bounds depend on completionState.
 * Inside it, a goal in state NONE gets the add-goal prompt (AddGoalWidget), and any other state
 * gets StreamGoalProgress. The click handler and the progress bar's end-of-animation callback both
 * come from the view state, so the widget only forwards events.
 */
package drug.vokrug.video.presentation.goals.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.uikit.R as DrugvgUiKit
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.ShimmerItem
import drug.vokrug.uikit.compose.widgets.AnimatedGradientProgressBar
import drug.vokrug.videostreams.StreamGoalCompletionState

/**
 * Shows an add icon with a localized label, and draws nothing at all for non-streamers. When
 * widgetExpanded is true, a 24dp icon sits above the label. When it is false, a 16dp icon sits
 * inline before the label.
 */
@Composable
fun AddGoalWidget(
    modifier: Modifier = Modifier,
    widgetExpanded: Boolean = true,
    isStreamer: Boolean = false,
) {
    // Only the streamer can add a goal
    if (!isStreamer) return
    Column(
        modifier = modifier
            .wrapContentSize()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only an exit transition is given, so the large icon appears with the default enter and
        // slides, shrinks and fades out when the widget collapses.
        AnimatedVisibility(
            visible = widgetExpanded,
            exit = slideOutVertically() + shrinkVertically() + fadeOut(),
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = DgvgComposeTheme.colors.static.secondaryLight,
                modifier = Modifier.size(24.dp),
            )
        }
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This icon uses the opposite flag to the one above, so once animations settle only
            // one of the two icons is visible. It enters from half its own width to the left,
            // starting at 30% opacity.
            AnimatedVisibility(
                visible = !widgetExpanded,
                enter = slideInHorizontally(initialOffsetX = { -it / 2 }) + fadeIn(initialAlpha = 0.3f),
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    tint = DgvgComposeTheme.colors.static.secondaryLight,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(end = 4.dp),
                )
            }
            Text(
                text = L10n.localize("stream_goal_info_widget_button"),
                color = DgvgComposeTheme.colors.static.secondaryLight,
                maxLines = 1,
                style = DgvgComposeTheme.typography.footnote,
            )
        }
    }
}

@Composable
fun StreamGoalProgress(
    modifier: Modifier,
    viewState: StreamGoalWidgetViewState.DataState,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .animateContentSize(animationSpec = spring(dampingRatio = 0.75F)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewState.goalTitle,
            modifier = Modifier.fillMaxWidth(),
            color = DgvgComposeTheme.colors.static.attract,
            style = DgvgComposeTheme.typography.caption1R,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Progress bar gradient colors
        val progressColors = listOf(Color(0xFFFFBF00), Color(0xFFFFECBD))
        Box(
            modifier = Modifier
                .animateContentSize(animationSpec = tween(easing = LinearEasing))
                .wrapContentSize(),
        ) {
            // The two checks are complementary, so the box holds either an 8dp spacer (completed)
            // or the progress bar (any other state). The linear animateContentSize on the box
            // animates the height change when the goal completes.
            if (viewState.completionState == StreamGoalCompletionState.COMPLETED) {
                Spacer(Modifier.height(8.dp))
            }
            if (viewState.completionState != StreamGoalCompletionState.COMPLETED) {
                // All bar inputs come from the view state, and onAnimationEnd is passed straight
                // through to the caller.
                AnimatedGradientProgressBar(
                    Modifier.padding(vertical = 6.dp),
                    backgroundColor = DgvgComposeTheme.colors.static.quaternaryLightLight,
                    color = Brush.horizontalGradient(progressColors),
                    progress = viewState.progress,
                    animationText = viewState.animationText,
                    startAnimation = viewState.startAnimation,
                    durationScale = viewState.animationSpeedMultiplier,
                    onAnimationEnd = viewState.onAnimationEnd,
                )
            }
        }
        // The add button shows only while the goal is IN_PROGRESS. For viewers the flag can still
        // be true, but AddGoalWidget then draws nothing.
        val addButtonVisible = viewState.completionState == StreamGoalCompletionState.IN_PROGRESS
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LazyRow(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                item {
                    // Calls the Row scope's AnimatedVisibility explicitly because the item lambda
                    // runs in a LazyItemScope. Its defaults fade the button in and out while
                    // expanding and shrinking it horizontally.
                    this@Row.AnimatedVisibility(visible = addButtonVisible) {
                        // widgetExpanded is left at its default of true, so the icon sits stacked
                        // above the label, capped at 50dp wide.
                        AddGoalWidget(
                            modifier = Modifier.widthIn(max = 50.dp),
                            isStreamer = viewState.isStreamer,
                        )
                    }
                }
                item {
                    // Shows the prefix directly followed by the amount. The extra 4dp start and
                    // 2dp top padding depend only on addButtonVisible, which separates the text
                    // from the button.
                    Text(
                        text = viewState.goalAmountPrefix + viewState.goalAmount,
                        color = DgvgComposeTheme.colors.static.quaternaryLight,
                        style = DgvgComposeTheme.typography.caption3,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(
                            start = if (addButtonVisible) {
                                4.dp
                            } else {
                                0.dp
                            },
                            top = if (addButtonVisible) {
                                2.dp
                            } else {
                                0.dp
                            },
                        ),
                        maxLines = 1,
                    )
                }
            }
            // Because the row uses SpaceBetween, the done icon is pushed to the right end,
            // opposite the amount text.
            AnimatedVisibility(
                visible = viewState.completionState == StreamGoalCompletionState.COMPLETED,
            ) {
                Image(
                    painter = painterResource(id = DrugvgUiKit.drawable.icon_done),
                    contentDescription = "Done Icon",
                    colorFilter = ColorFilter.tint(DgvgComposeTheme.colors.donation.done),
                    modifier = Modifier
                        .size(16.dp)
                        .offset(x = (-1).dp, y = (1).dp),
                )
            }
        }
    }
}

/**
 * Reading viewState.value during composition makes this function recompose whenever the held state
 * changes.
 */
@Composable
fun StreamGoalWidget(viewState: State<StreamGoalWidgetViewState>) {
    when (val state = viewState.value) {
        is StreamGoalWidgetViewState.DisabledState -> return
        is StreamGoalWidgetViewState.IdleState -> {
            val shape = RoundedCornerShape(12.dp)
            val backgroundColor = DgvgComposeTheme.colors.static.light6PcBlack
            // The placeholder is 64dp tall and forced to 140dp wide by requiredWidth, even if the
            // parent offers less room.
            ShimmerItem(
                Modifier
                    .clip(shape)
                    .height(64.dp)
                    .requiredWidth(140.dp)
                    .background(color = backgroundColor, shape = shape),
            )
        }
        is StreamGoalWidgetViewState.DataState -> StreamGoalWidgetData(state)
    }
}

@Composable
fun StreamGoalWidgetData(viewState: StreamGoalWidgetViewState.DataState) {
    // The safe cast gives null when the composition context is not a FragmentActivity, and in that
    // case clicks are ignored.
    val context = LocalContext.current as? FragmentActivity
    // Width bounds per state: COMPLETED is fixed at 120dp, NONE may range from 94dp to 180dp, and
    // IN_PROGRESS or any other state from 94dp to 150dp.
    val (backgroundMinSize, backgroundMaxSize) = when (viewState.completionState) {
        StreamGoalCompletionState.COMPLETED -> 120.dp to 120.dp
        StreamGoalCompletionState.NONE -> 94.dp to 180.dp
        else -> 94.dp to 150.dp
    }
    // clip comes before background, border and clickable, so the click ripple stays inside the
    // 14dp rounded corners. animateContentSize comes last and smooths size changes as the content
    // switches between states.
    Box(
        modifier = Modifier
            .widthIn(min = backgroundMinSize, max = backgroundMaxSize)
            .clip(RoundedCornerShape(14.dp))
            .background(
                color = DgvgComposeTheme.colors.widget.widgetContainer,
                shape = RoundedCornerShape(14.dp),
            )
            .border(
                width = 1.dp,
                color = DgvgComposeTheme.colors.widget.widgetStroke,
                shape = RoundedCornerShape(14.dp),
            )
            .clickable {
                // onClick receives the activity, so handlers can work with the fragment manager.
                context?.let { viewState.onClick(it) }
            }
            .animateContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // NONE passes the expand flag through to the add prompt. Every other completion state
        // shows the progress layout with tighter padding.
        when (viewState.completionState) {
            StreamGoalCompletionState.NONE -> AddGoalWidget(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 9.dp),
                widgetExpanded = viewState.widgetExpanded,
                isStreamer = viewState.isStreamer,
            )
            else -> StreamGoalProgress(modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp), viewState = viewState)
        }
    }
}

@Preview(
    name = "Light",
    group = "Content",
    showBackground = true,
    device = "id:pixel_4",
)
@Composable
fun StreamGoalWidgetPreviewLight() {
    DgvgComposeTheme(false) {
        // The preview renders StreamGoalProgress directly with DataState.default, so it bypasses
        // both the container and the State wrapper.
        StreamGoalProgress(
            modifier = Modifier.padding(16.dp),
            viewState = StreamGoalWidgetViewState.DataState.default,
        )
    }
}
