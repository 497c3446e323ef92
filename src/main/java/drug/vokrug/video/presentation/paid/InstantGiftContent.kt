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
import drug.vokrug.video.presentation.giftoffer.widget.StreamInstantGiftWidget
import io.reactivex.disposables.CompositeDisposable

/**
 * The instant gift offer of InstantGiftFragment: the fragment's view model state, shown from its
 * default state on, drawn as the instant gift widget while the offer is enabled and as nothing
 * while it is disabled. A tap sends the offered gift through the view model; the state and send
 * subscriptions end when the content leaves composition.
 */
@Composable
fun InstantGiftContent(fragment: InstantGiftFragment) {
    val viewModel = fragment.getViewModel()
    // Remembered per view model, so a new view model starts again from its own default state.
    var state by remember(viewModel) { mutableStateOf(viewModel.defaultState) }
    // One container per view model holds the send started by each tap, so several sends can be
    // pending at once.
    val sendSubscriptions = remember(viewModel) { CompositeDisposable() }
    DisposableEffect(viewModel) {
        val stateSubscription = viewModel.stateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { state = it }
        onDispose {
            stateSubscription.dispose()
            // Pending sends stop with the state updates. Clear, unlike dispose, leaves the
            // container able to take new sends.
            sendSubscriptions.clear()
        }
    }
    // Copied to a local because a delegated var can't be smart-cast to Enabled.
    val current = state
    if (current is InstantGiftFragmentViewState.Enabled) {
        DgvgComposeTheme {
            StreamInstantGiftWidget(state = current.state) {
                sendSubscriptions.add(
                    viewModel.sendGift(fragment.requireActivity()).subscribeWithLogError()
                )
            }
        }
    }
}
