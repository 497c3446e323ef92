/*
 * Holds everything the post-creation screen draws as one immutable snapshot, built from the action
 * bar, text field and settings sub-states.
 */
package com.lannetia.contentpost.presentation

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
