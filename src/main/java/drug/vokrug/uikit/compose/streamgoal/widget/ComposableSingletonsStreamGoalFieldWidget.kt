/*
 * Keeps two composable lambdas as shared object fields, so each is created once and reused; each
 * one only calls its own preview function.
 */
package drug.vokrug.uikit.compose.streamgoal.widget

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$StreamGoalFieldWidgetKt` {
    @ExperimentalAnimationApi
    internal val `lambda-1`: @Composable () -> Unit = {
        StreamGoalFieldWidgetPreview()
    }

    @ExperimentalAnimationApi
    internal val `lambda-2`: @Composable () -> Unit = {
        StreamGoalFieldWidgetPreviewActive()
    }
}
