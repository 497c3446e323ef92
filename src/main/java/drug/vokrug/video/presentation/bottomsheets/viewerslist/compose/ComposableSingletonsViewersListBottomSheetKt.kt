/*
 * Wraps five parameterless composable bodies in composableLambdaInstance, each with a fixed
 * integer key and tracking turned off. Each result is then cast to a plain function type taking
 * the Composer and an Int, so one instance is reused rather than rebuilt.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

// Composable lambdas of the viewers list bottom sheet, created once and shared between recompositions.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ViewersListBottomSheetKt` {
    /**
     * lambda_1 and lambda_5 render the same UserItem() but carry different keys, so they are
     * distinct instances.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1843689712, false, @Composable {
        UserItem()
    }) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2138329457, false, @Composable {
        Divider()
    }) as Function2<Composer, Int, Unit>

    /**
     * Shows the same spinner as lambda_4 but takes no BoxScope, fitting slots that pass no
     * receiver.
     */
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1139354447, false, @Composable {
        CircularProgressIndicator()
    }) as Function2<Composer, Int, Unit>

    /**
     * Takes a BoxScope as its first argument, matching a Box content slot, but never uses the
     * scope.
     */
    internal var lambda_4: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(-1859627090, false, @Composable { _: BoxScope ->
        CircularProgressIndicator()
    }) as Function3<BoxScope, Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1848979002, false, @Composable {
        UserItem()
    }) as Function2<Composer, Int, Unit>
}
