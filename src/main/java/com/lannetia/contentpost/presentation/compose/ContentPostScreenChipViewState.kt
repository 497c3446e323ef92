/*
 * Holds one chip's icon resource, label, and highlight flag, which selects its orange coloring.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class ContentPostScreenChipViewState(
    @DrawableRes val iconRes: Int,
    val text: String,
    val highlighted: Boolean = false
)
