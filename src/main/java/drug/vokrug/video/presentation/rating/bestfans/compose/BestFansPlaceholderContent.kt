package drug.vokrug.video.presentation.rating.bestfans.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.rating.bestfans.FanItemViewState
import kotlinx.collections.immutable.ImmutableList

/**
 * The free places of the top three: one empty circle for each place no fan holds yet, each as
 * large as the avatar of its place (48, 42, then 36dp).
 */
@Composable
internal fun BestFansPlaceholderContent(viewState: ImmutableList<FanItemViewState>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Places run from the fan count up to 2. With one fan, places 1 and 2 get circles (42 and
        // 36dp). Three or more fans give an empty range, and nothing is drawn.
        for (place in viewState.size until 3) {
            Box(
                modifier = Modifier
                    .size(
                        when (place) {
                            // Place 0 is the largest. Every place from 2 on is 36dp.
                            0 -> 48.dp
                            1 -> 42.dp
                            else -> 36.dp
                        }
                    )
                    .background(DgvgComposeTheme.colors.separator.nonOpaque, CircleShape)
            )
        }
    }
}
