package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.ScreenContent

/**
 * The singleton to hold all untracked composable lambdas of this file.
 */
internal object `ComposableSingletons$ContentPostScreenKt` {
  /**
   * Negative keys are valid; only stability and uniqueness among sibling groups matter to the
   * runtime.
   */
  internal val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
      -620759888,
      false, ScreenContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
