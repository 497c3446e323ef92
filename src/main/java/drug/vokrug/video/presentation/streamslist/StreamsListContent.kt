package drug.vokrug.video.presentation.streamslist

import androidx.compose.runtime.Composable
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.streamslist.compose.StreamListScreen

/**
 * Content of StreamsListFragment's compose view: the list screen in the app theme, drawn from the
 * view model's current state. Screen actions go to the view model; previews ask it whether the
 * fragment is started.
 */
@Composable
fun StreamsListContent(fragment: StreamsListFragment, viewModel: IStreamsListViewModel) {
    DgvgComposeTheme {
        // Evaluated on each call, not at composition. Previews run only while the fragment is
        // resumed and the view model reports the view started.
        StreamListScreen(
            viewState = viewModel.streamListViewState.value,
            emitAction = viewModel::emitAction,
            isViewStarted = { fragment.isResumed && viewModel.getViewStarted() }
        )
    }
}
