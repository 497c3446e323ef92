/*
 * Shows a Lottie spinner loaded from a raw resource that loops for as long as it is on screen. A
 * preview draws it at 48 dp inside the app theme.
 */
package drug.vokrug.uikit.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import drug.vokrug.uikit.R

@Composable
fun DgvgLoaderWidget(modifier: Modifier = Modifier) {
    val spec = LottieCompositionSpec.RawRes(R.raw.anim_dgvg_spinner)
    // rememberLottieComposition loads the animation asynchronously and keeps it across
    // recompositions. Until loading finishes, composition is null and nothing is drawn.
    val composition by rememberLottieComposition(spec)

    // The spinner loops for as long as it is shown
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
    )
}

@Composable
@Preview
fun DgvgLoaderWidgetPreview() {
    DgvgComposeTheme {
        // The caller's modifier is the only sizing input, so the preview passes a fixed size.
        DgvgLoaderWidget(
            modifier = Modifier.size(48.dp)
        )
    }
}
