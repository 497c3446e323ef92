package drug.vokrug.video.presentation.score

import androidx.compose.runtime.Composable
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Content of the fragment's score widget host: the rating score counter from the view model's
 * current state; a tap opens the top streamers sheet.
 */
@Composable
fun ScoreWidgetContent(fragment: ScoreViewersContainerFragment) {
    DgvgComposeTheme {
        // The click named onWithdrawalClick opens the top streamers sheet here. The view state is
        // read at each composition.
        ScoreCounterWidget(
            viewState = fragment.viewModel.getViewState().value,
            onWithdrawalClick = fragment::showTopStreamersBottomSheet
        )
    }
}

/**
 * Content of the fragment's viewers widget host: the viewers counter from the view model's current
 * state; a tap opens the viewers sheet.
 */
@Composable
fun ViewersWidgetContent(fragment: ScoreViewersContainerFragment) {
    DgvgComposeTheme {
        // Reads the same view model state as the score widget.
        ViewersCounterWidget(
            viewState = fragment.viewModel.getViewState().value,
            onViewersWidgetClick = fragment::showViewersBottomSheet
        )
    }
}
