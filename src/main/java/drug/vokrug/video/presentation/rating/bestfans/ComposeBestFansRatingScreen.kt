package drug.vokrug.video.presentation.rating.bestfans

import androidx.compose.runtime.Composable
import drug.vokrug.video.presentation.rating.bestfans.compose.BestFansRatingWidget

/**
 * The best-fans screen of BestFansRatingFragment: the widget shows the view model's fan list, and a
 * click opens the full fans list through the view model.
 */
@Composable
fun ComposeBestFansRatingScreen(viewModel: IBestFansViewModel) {
    // The fan list is read at each composition, and clicks go straight to the view model.
    BestFansRatingWidget(
        viewState = viewModel.getFanItemViewStateList.value,
        onClick = viewModel::onFansListClicked
    )
}
