/*
 * Holds a title, subtitle and immutable option list; @Stable lets Compose skip recomposing when
 * these are unchanged.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
data class ContentPostEventSettingsBSState(
    val title: String,
    val subtitle: String,
    val options: ImmutableList<ContentPostEventSettingsBSOptionItemState>
)
