package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.ScreenChipContent

/**
 * The singleton to hold all untracked composable lambdas of this file.
 */
internal object `ComposableSingletons$ContentPostScreenChipKt` {
  /**
   * Passing false creates it untracked; its block is set here once and never replaced.
   */
  internal val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
      -2141886162,
      false, ScreenChipContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
