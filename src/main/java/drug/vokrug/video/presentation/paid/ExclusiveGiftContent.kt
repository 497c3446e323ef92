package drug.vokrug.video.presentation.paid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import drug.vokrug.UIScheduler
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.giftoffer.widget.StreamExclusiveGifWidget

/**
 * The exclusive gift offer of ExclusiveGiftFragment: the fragment's view model state, shown from
 * its default state on, drawn as the exclusive gift widget while the offer is enabled and as
 * nothing while it is disabled. A tap starts the fragment's gift selection. The state subscription
 * ends when the content leaves composition.
 */
@Composable
fun ExclusiveGiftContent(fragment: ExclusiveGiftFragment) {
    val viewModel = fragment.getViewModel()
    // Remembered per view model, so a new view model starts again from its own default state
    // rather than the last state of the old one.
    var state by remember(viewModel) { mutableStateOf(viewModel.defaultState) }
    DisposableEffect(viewModel) {
        // Updates are applied on the UI thread, where this Compose state is written.
        val stateSubscription = viewModel.stateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { state = it }
        // Ends updates when the content leaves composition or the view model changes.
        onDispose { stateSubscription.dispose() }
    }
    // Copied to a local because a delegated var can't be smart-cast to Enabled.
    val current = state
    if (current is ExclusiveGiftFragmentViewState.Enabled) {
        DgvgComposeTheme {
            StreamExclusiveGifWidget(state = current.state) { fragment.launchGiftSelection() }
        }
    }
}
