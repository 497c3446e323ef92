/*
 * Shows an endlessly looping spinner animation loaded from a raw Lottie resource, and supplies a
 * preview that renders it inside DgvgComposeTheme.
 */
package drug.vokrug.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun DgvgLoaderWidget(
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously and stays null until ready, so the first frames draw
    // nothing; the caller's modifier sizes and places the animation.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_dgvg_spinner))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}

@Preview
@Composable
internal fun DgvgLoaderWidgetPreview() {
    DgvgComposeTheme {
        DgvgLoaderWidget()
    }
}
