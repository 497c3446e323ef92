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
import drug.vokrug.video.presentation.giftoffer.widget.SendGiftBadgeWidget

/**
 * The send-gift badge of SendGiftBadgeFragment: the fragment's view model state, shown from its
 * default state on, drawn as the badge while the offer is enabled and as nothing while it is
 * disabled. A tap on the plate opens the gift store, a tap on the price chip sends the offered
 * gift; swiping the badge away or letting it time out dismisses the offer. The state subscription
 * ends when the content leaves composition.
 */
@Composable
fun SendGiftBadgeFragment.SendGiftBadgeContent(
    onOpenStoreClick: () -> Unit,
    onSendGiftClick: () -> Unit,
) {
    val viewModel = getViewModel()
    // Remembered per view model, so a new view model starts again from its own default state.
    var state by remember(viewModel) { mutableStateOf(viewModel.defaultState) }
    DisposableEffect(viewModel) {
        // Updates are applied on the UI thread, where this Compose state is written.
        val stateSubscription = viewModel.stateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { state = it }
        onDispose {
            stateSubscription.dispose()
        }
    }
    // Copied to a local because a delegated var can't be smart-cast to Enabled.
    val current = state
    if (current is SendGiftBadgeFragmentViewState.Enabled) {
        DgvgComposeTheme {
            // Swipe-away and time-out both call dismiss, so the view model can't tell them apart.
            // The two taps go to the fragment's handlers.
            SendGiftBadgeWidget(
                state = current.state,
                onPlateClick = onOpenStoreClick,
                onChipClick = onSendGiftClick,
                onDismiss = viewModel::dismiss,
                onHidden = viewModel::dismiss,
            )
        }
    }
}
