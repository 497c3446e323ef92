package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.TextFieldContent

/**
 * The singleton to hold all untracked composable lambdas of this file.
 */
internal object `ComposableSingletons$ContentPostTextFieldKt` {
  /**
   * Cast exposes it as a composable taking the Composer and an Int of change flags.
   */
  internal val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
      1443000328,
      false, TextFieldContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
