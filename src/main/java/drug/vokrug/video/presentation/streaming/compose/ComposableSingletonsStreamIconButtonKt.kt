/*
 * Keeps two composable lambdas, each created once by composableLambdaInstance from a fixed integer
 * key with tracking off, so every caller reuses the same instance.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import jl.BindingAnimatorListener
import jl.DayHintProvider

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$StreamIconButtonKt` {
    /**
     * The unchecked cast narrows the lambda to a Composer-and-Int function returning Unit, which
     * is why the suppression above is needed.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2124767268,
        false, DayHintProvider.b) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-681554388,
        false, BindingAnimatorListener.b) as Function2<Composer, Int, Unit>
}
