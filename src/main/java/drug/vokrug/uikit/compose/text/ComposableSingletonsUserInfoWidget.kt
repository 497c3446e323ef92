package drug.vokrug.uikit.compose.text

import androidx.compose.runtime.Composable

// Singleton composition lambdas
object `ComposableSingletons$UserInfoWidgetKt` {

    // Lambda expressions wrapped in ComposableLambdaInstance
    internal val lambda_1: @Composable () -> Unit = 
        @Composable { UserInfoWidgetContent() }
}
