/*
 * Bundles everything the content-post screen renders: action bar, text field, settings, button
 * labels, send-button state and an optional photo, which is null when none is chosen.
 */
package com.lannetia.contentpost.presentation.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Stable

@Stable
data class ContentPostScreenState(
    val actionBar: ContentPostActionBarViewState,
    val textField: ContentPostTextFieldViewState,
    val settingsState: ContentPostCreateEventSettingsBSState,
    val addPhotoText: String,
    val sendText: String,
    val sendButtonActive: Boolean,
    val photo: Bitmap?,
)
