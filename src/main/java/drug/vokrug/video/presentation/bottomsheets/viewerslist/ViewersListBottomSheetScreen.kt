package drug.vokrug.video.presentation.bottomsheets.viewerslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.bottomsheets.viewerslist.compose.ViewersListBottomSheet

/**
 * The viewers list sheet's content: the view model's state drawn by ViewersListBottomSheet, its
 * actions sent back to the view model. An action without a source is sent with an empty one.
 */
@Composable
fun ViewersListBottomSheetScreen(viewModel: IStreamUsersViewModel) {
    // Read through the delegate, so every new view state recomposes the sheet.
    val viewState by viewModel.getViewState()
    DgvgComposeTheme {
        // execute needs a non-null source, so a null one becomes "".
        ViewersListBottomSheet(
            viewState = viewState,
            emitAction = { intent, source -> viewModel.execute(intent, source ?: "") }
        )
    }
}
