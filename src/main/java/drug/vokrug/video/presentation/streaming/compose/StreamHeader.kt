package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.LocalContext
import drug.vokrug.getActivity
import io.reactivex.Flowable

/**
 * The header of a watched stream, drawn from the states the screen emits. Nothing is drawn until
 * the first state arrives. The caller gives no click handlers, so the avatar, subscribe and share
 * controls stay inactive; the close button goes back through the activity's back dispatcher, where
 * the stream screen handles leaving the stream.
 */
@Composable
fun StreamHeader(viewStateFlow: Flowable<StreamHeaderViewState>) {
    // Starts from null, so nothing is drawn before the first state. The flow is subscribed while
    // the header is composed.
    val viewState: StreamHeaderViewState? by viewStateFlow.subscribeAsState(null)
    // May be null. The close button then does nothing.
    val activity = LocalContext.current.getActivity()
    viewState?.let { state ->
        StreamHeaderWidget(
            viewState = state,
            onClick = null,
            onSubscribeClick = null,
            onShareClick = null,
            onCloseClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
        )
    }
}
