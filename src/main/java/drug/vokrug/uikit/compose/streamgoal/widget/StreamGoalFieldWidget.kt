/*
 * Renders one stream goal field in three forms, picked from the view state: a shimmer placeholder
 * while idle, an info block with an add button when the completion state is NONE, and otherwise a
 * rounded card with the goal title, numeric progress, a gradient bar and an optional button.
 * StreamGoalFieldWidget picks idle or data, and StreamGoalFieldWidgetData then picks info block or
 * card. Every click callback needs the hosting FragmentActivity, read from LocalContext. When the
 * host is not a FragmentActivity, clicks are swallowed rather than failing. The two previews
 * render the completed card under each theme.
 */
package drug.vokrug.uikit.compose.streamgoal.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.compose.shimmer.ShimmerItem
import drug.vokrug.uikit.compose.widgets.GradientProgressBar
import drug.vokrug.videostreams.StreamGoalCompletionState

/**
 * Entry point that switches only on the kind of view state, so callers pass IdleState until data
 * has loaded.
 */
@Composable
fun StreamGoalFieldWidget(
    viewState: StreamGoalFieldWidgetViewState
) {
    when (viewState) {
        // The placeholder is 76dp high with 12dp corners, clipped first so the shimmer cannot draw
        // outside the rounded background.
        StreamGoalFieldWidgetViewState.IdleState -> ShimmerItem(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = DgvgComposeTheme.colors.separator.nonOpaque,
                    shape = RoundedCornerShape(12.dp)
                )
                .height(76.dp)
                .fillMaxWidth()
        )
        is StreamGoalFieldWidgetViewState.DataState -> StreamGoalFieldWidgetData(viewState)
    }
}

/**
 * Picks between the info block and the goal card using completionState alone, whatever the
 * progress values are.
 */
@Composable
fun StreamGoalFieldWidgetData(
    viewState: StreamGoalFieldWidgetViewState.DataState
) {
    // For NONE, only onButtonClick and buttonText are read; buttonVisible, the title, the progress
    // values and onRootClick are ignored. Every other completion state shows the card.
    when (viewState.completionState) {
        StreamGoalCompletionState.NONE -> StreamGoalInfoWidget(
            onButtonClick = viewState.onButtonClick,
            buttonText = viewState.buttonText
        )
        else -> {
            val corner = 16.dp
            val shape = RoundedCornerShape(corner)
            // Stays a plain Modifier when onRootClick is null, so the card then has no click
            // handling and no ripple.
            var rootModifier: Modifier = Modifier
            viewState.onRootClick?.let { onRootClick ->
                // The click is ignored when the widget is not hosted by a FragmentActivity
                val activity = LocalContext.current as? FragmentActivity
                // clip(shape) comes before clickable so the press ripple follows the 16dp rounded
                // corners instead of a square. remember keyed on the callback and the activity
                // keeps the same onClick lambda across recompositions until either changes.
                rootModifier = Modifier
                    .clip(shape)
                    .clickable(onClick = remember(onRootClick, activity) {
                        { if (activity != null) onRootClick(activity) }
                    })
                    .clipToBounds()
            }
            // The 2dp padding sits inside rootModifier, so the clickable area includes the margin
            // that leaves room for the 2dp shadow. The shadow clips the content to the same shape.
            Surface(
                modifier = rootModifier.padding(2.dp)
                    .shadow(2.dp, shape, clip = true),
                shape = shape,
                elevation = 2.dp,
                content = {
                    StreamGoalFieldWidgetContent(viewState)
                }
            )
        }
    }
}

/**
 * Preview of the card path with a COMPLETED state, so it shows the green bar and a visible button.
 */
@Preview(
    name = "Dark",
    group = "Content",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Composable
fun StreamGoalFieldWidgetPreviewDark() {
    // Passes true to the theme, against false in the Light preview below; the data is otherwise
    // identical.
    DgvgComposeTheme(true) {
        StreamGoalFieldWidget(
            viewState = StreamGoalFieldWidgetViewState.DataState(
                goalTitle = "${L10n.localize("stream_goal_field_widget_title")} 650 / 10 000 R$",
                currentProgress = 650L,
                totalProgress = 10000L,
                completionState = StreamGoalCompletionState.COMPLETED,
                onRootClick = { },
                onButtonClick = { },
                buttonText = "Hallo",
                buttonVisible = true
            )
        )
    }
}

@Preview(
    name = "Light",
    group = "Content",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Composable
fun StreamGoalFieldWidgetPreviewLight() {
    DgvgComposeTheme(false) {
        StreamGoalFieldWidget(
            viewState = StreamGoalFieldWidgetViewState.DataState(
                goalTitle = "${L10n.localize("stream_goal_field_widget_title")} 650 / 10 000 R$",
                currentProgress = 650L,
                totalProgress = 10000L,
                completionState = StreamGoalCompletionState.COMPLETED,
                onRootClick = { },
                onButtonClick = { },
                buttonText = "Hallo",
                buttonVisible = true
            )
        )
    }
}

/**
 * Shown in place of the card when no goal exists: an 80dp illustration, a localized title and
 * description, and a round button with a plus icon.
 */
@Composable
fun StreamGoalInfoWidget(
    onButtonClick: (FragmentActivity) -> Unit,
    buttonText: String
) {
    // A null activity, meaning a non-FragmentActivity host, makes the button a no-op.
    val activity = LocalContext.current as? FragmentActivity
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        Image(
            painter = painterResource(id = R.drawable.ic_stream_goal_info),
            modifier = Modifier.size(80.dp),
            contentDescription = null
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = L10n.localize("stream_goal_info_widget_title"),
                color = DgvgComposeTheme.colors.labels.high,
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = L10n.localize("stream_goal_info_widget_description"),
                color = DgvgComposeTheme.colors.labels.high,
                style = MaterialTheme.typography.body2
            )
            // The lambda is remembered on onButtonClick and activity, so recomposition does not
            // hand the button a new onClick unless one of them changes.
            DgvgRoundButton(
                modifier = Modifier.padding(top = 12.dp),
                onClick = remember(onButtonClick, activity) {
                    { if (activity != null) onButtonClick(activity) }
                },
                buttonText = buttonText,
                textColor = DgvgComposeTheme.colors.tints.blue,
                iconResId = R.drawable.ic_plus,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DgvgComposeTheme.colors.tints.blue.copy(alpha = 0.15f)
                )
            )
        }
    }
}

/**
 * The goal card: title, progress in numbers and as a bar (green once the goal is completed), and
 * the button when the state asks for it. The button does nothing outside a FragmentActivity.
 */
@Composable
fun StreamGoalFieldWidgetContent(
    viewState: StreamGoalFieldWidgetViewState.DataState
) {
    // As in the info block, the button callback is only invoked when the context is a
    // FragmentActivity.
    val activity = LocalContext.current as? FragmentActivity
    // Gives the bar fraction. For example, 650 of 10000 gives 0.065. A current value above the
    // total, such as 12000 of 10000, is held at 1.0, and a negative current value is held at 0. A
    // total of zero or less gives 0 and avoids dividing by zero.
    val progress = if (viewState.totalProgress > 0) {
        (viewState.currentProgress.toFloat() / viewState.totalProgress).coerceIn(0f, 1f)
    } else {
        0f
    }
    // Only COMPLETED turns the bar green. Every other non-NONE state, which is all that reaches
    // this composable through StreamGoalFieldWidgetData, uses the blue gradient.
    val completed = viewState.completionState == StreamGoalCompletionState.COMPLETED
    val barBrush = if (completed) {
        Brush.horizontalGradient(
            listOf(DgvgComposeTheme.colors.gradient.green1, DgvgComposeTheme.colors.gradient.green2)
        )
    } else {
        Brush.horizontalGradient(
            listOf(DgvgComposeTheme.colors.gradient.blue1, DgvgComposeTheme.colors.gradient.blue2)
        )
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = viewState.goalTitle,
            color = DgvgComposeTheme.colors.labels.high,
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Bold
        )
        // Prints the raw Long values with no digit grouping, e.g. "650 / 10000", independently of
        // whatever numbers goalTitle may already contain.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = "${viewState.currentProgress} / ${viewState.totalProgress}",
            color = DgvgComposeTheme.colors.labels.secondary,
            style = MaterialTheme.typography.body2
        )
        // Receives the already clamped progress, so the bar never sees a value outside 0..1.
        GradientProgressBar(
            modifier = Modifier.padding(top = 8.dp),
            color = barBrush,
            progress = progress
        )
        // The button is shown only when buttonVisible is true; the card otherwise ends at the bar.
        // This button has no icon, unlike the one in the info block.
        if (viewState.buttonVisible) {
            DgvgRoundButton(
                modifier = Modifier.padding(top = 12.dp),
                onClick = remember(viewState.onButtonClick, activity) {
                    { if (activity != null) viewState.onButtonClick(activity) }
                },
                buttonText = viewState.buttonText,
                textColor = DgvgComposeTheme.colors.tints.blue,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DgvgComposeTheme.colors.tints.blue.copy(alpha = 0.15f)
                )
            )
        }
    }
}
