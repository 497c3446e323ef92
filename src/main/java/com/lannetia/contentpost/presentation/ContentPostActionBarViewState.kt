/*
 * Immutable action bar state: a title, a privacy label text and a highlight flag.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Stable

@Stable
data class ContentPostActionBarViewState(val title: String, val privacyModeText: String, val highlighted: Boolean)
