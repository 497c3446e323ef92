/*
 * Groups the settings titles with two separate item lists. One list holds post privacy choices and
 * the other holds comments privacy choices.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable

@Stable
data class ContentPostCreateEventSettingsBSState(
    val title: String,
    val postPrivacyTitle: String,
    val commentsPrivacyTitle: String,
    val postPrivacyItems: to.b_2<ContentPostCreateEventSettingsItemState>,
    val commentsPrivacyItems: to.b_2<ContentPostCreateEventSettingsItemState>
)
