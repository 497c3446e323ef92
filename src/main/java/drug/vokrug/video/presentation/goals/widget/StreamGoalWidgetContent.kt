package drug.vokrug.video.presentation.goals.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * The goal widget of StreamGoalWidgetFragment, drawn from its view model's state. The stream id
 * keys the content, so the widget starts afresh when the fragment shows another stream.
 */
@Composable
fun StreamGoalWidgetContent(viewModel: IStreamGoalWidgetViewModel, streamId: Long) {
    DgvgComposeTheme {
        // Keying by stream id drops the remembered widget state of the previous stream when the
        // fragment's stream id changes.
        key(streamId) {
            StreamGoalWidget(viewModel.getViewState())
        }
    }
}
