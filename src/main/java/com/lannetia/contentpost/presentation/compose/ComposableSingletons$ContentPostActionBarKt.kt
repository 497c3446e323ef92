/*
 * Keeps two composable lambdas, each built once around a shared content instance, so every caller
 * reuses one function object.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.ContentPostActionBarContent
import composelambdas.ContentPostActionBarPreviewContent

internal object `ComposableSingletons$ContentPostActionBarKt` {
  /**
   * The integer is this lambda's composition key; false leaves it untracked for recomposition.
   */
  internal val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(801118893,
      false, ContentPostActionBarContent.INSTANCE) as Function2<Composer?, Int, Unit>

  internal val lambda_2: Function2<Composer?, Int, Unit> = composableLambdaInstance(1072984084,
      false, ContentPostActionBarPreviewContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
