/*
 * Exposes two untracked composable lambdas as fields, each built once when the object is first
 * used, around CreateEventSettingsBSContent and CreateEventSettingsBSPreviewContent.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import composelambdas.CreateEventSettingsBSContent
import composelambdas.CreateEventSettingsBSPreviewContent


internal object `ComposableSingletons$ContentPostCreateEventSettingsBSContentKt` {
  internal val lambda_1: kotlin.jvm.functions.Function2<Composer?, Int, Unit> = composableLambdaInstance(1370048633,
      false, CreateEventSettingsBSContent.INSTANCE) as Function2<Composer?, Int, Unit>

  /**
   * The cast lets callers invoke it as a function of a nullable Composer and an Int.
   */
  internal val lambda_2: Function2<Composer?, Int, Unit> =
      composableLambdaInstance(1549847970, false,
      CreateEventSettingsBSPreviewContent.INSTANCE) as Function2<Composer?, Int, Unit>
}
