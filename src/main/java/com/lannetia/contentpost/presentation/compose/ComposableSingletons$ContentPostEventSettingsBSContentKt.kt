/*
 * Builds two composable lambdas when the object is first used and keeps them as fields, so uses of
 * EventSettingsBSContent or EventSettingsBSPreviewContent share one instance.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.EventSettingsBSContent
import composelambdas.EventSettingsBSPreviewContent


/**
 * The singleton to hold all untracked composable lambdas of this file.
 */
internal object `ComposableSingletons$ContentPostEventSettingsBSContentKt` {
  /**
   * The two fields use distinct integer keys, by which the composer identifies each lambda.
   */
  internal val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
      577085316,
      false, EventSettingsBSContent.INSTANCE) as Function2<Composer?, Int, Unit>

  internal val lambda_2: Function2<Composer?, Int, Unit> = composableLambdaInstance(
      1778216882,
      false, EventSettingsBSPreviewContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
