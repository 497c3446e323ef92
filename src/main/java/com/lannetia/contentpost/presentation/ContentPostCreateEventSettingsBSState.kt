/*
 * Holds the UI state for the event settings bottom sheet: a heading plus two option groups, post
 * privacy and comments privacy, each with its own section title.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
data class ContentPostCreateEventSettingsBSState(
    val title: String,
    val postPrivacyTitle: String,
    val commentsPrivacyTitle: String,
    val postPrivacyItems: ImmutableList<ContentPostCreateEventSettingsItemState>,
    val commentsPrivacyItems: ImmutableList<ContentPostCreateEventSettingsItemState>
)
