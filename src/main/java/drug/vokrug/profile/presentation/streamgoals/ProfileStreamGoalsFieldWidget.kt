/*
 * Draws the profile's stream goals block in Compose: a divider, a title row with an info button,
 * the shared stream goal field widget, and a closing divider. The block reads a State of
 * ProfileStreamGoalsFieldWidgetViewState, so replacing that state recomposes it with the new info
 * callback and widget view state. Two previews render it in dark and light themes from the
 * provider's first sample.
 */
package drug.vokrug.profile.presentation.streamgoals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.DgvgComposeTheme as DgvgTheme
import drug.vokrug.uikit.compose.streamgoal.widget.StreamGoalFieldWidget
import drug.vokrug.uikit.compose.streamgoal.widget.StreamGoalFieldWidgetViewState

/**
 * Reading state.value inside the body subscribes this composable to the state, so the caller can
 * swap states without changing parameters.
 */
@Composable
fun ProfileStreamGoalsFieldWidget(
    state: State<ProfileStreamGoalsFieldWidgetViewState>,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Both dividers share the separator color and 1 dp thickness, and only the bottom one gets
        // 16 dp of top padding to space it from the field widget.
        Divider(color = DgvgComposeTheme.colors.separator.opaque, thickness = 1.dp)
        ProfileWidgetTitle(onInfoClick = state.value.onInfoClick)
        StreamGoalFieldWidget(viewState = state.value.widgetViewState)
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = DgvgComposeTheme.colors.separator.opaque,
            thickness = 1.dp
        )
    }
}

@Preview(
    name = "Dark",
    group = "Content",
    showBackground = true,
    backgroundColor = 0x00000000,
    device = Devices.PIXEL_4
)
@Composable
fun ProfileStreamGoalsFieldWidgetPreviewDark() {
    // The boolean selects the dark variant here and the light one in the preview below.
    DgvgComposeTheme(true) {
        // remember keeps one MutableState across preview recompositions, and first() throws if the
        // provider yields no values.
        ProfileStreamGoalsFieldWidget(state = remember { mutableStateOf(ProfileStreamGoalsFieldWidgetViewStateParamProvider().values.first()) })
    }
}

@Preview(
    name = "Light",
    group = "Content",
    showBackground = true,
    device = Devices.PIXEL_4
)
@Composable
fun ProfileStreamGoalsFieldWidgetPreviewLight() {
    DgvgComposeTheme(false) {
        ProfileStreamGoalsFieldWidget(state = remember { mutableStateOf(ProfileStreamGoalsFieldWidgetViewStateParamProvider().values.first()) })
    }
}


/**
 * Places the localized heading and the info button at opposite edges, vertically centered.
 * onInfoClick receives the hosting FragmentActivity, not a bare Context.
 */
@Composable
fun ProfileWidgetTitle(
    modifier: Modifier = Modifier,
    onInfoClick: (FragmentActivity) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = L10n.localize("stream_goal_profile_widget_title"),
            color = DgvgTheme.colors.labels.high,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )

        // With as?, a context that is not a FragmentActivity gives null, and the click below then
        // does nothing instead of throwing.
        val activity = LocalContext.current as? FragmentActivity
        IconButton(
            onClick = {
                activity?.let(onInfoClick)
            },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_card_info),
                    contentDescription = "",
                    tint = DgvgTheme.colors.labels.high
                )
            }
        )
    }
}
