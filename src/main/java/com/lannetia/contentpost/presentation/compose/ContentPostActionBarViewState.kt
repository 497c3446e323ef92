/*
 * Holds the title, privacy-mode text and highlight flag for the action bar.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable

@Stable
data class ContentPostActionBarViewState(
    val title: String,
    val privacyModeText: String,
    val highlighted: Boolean,
)
