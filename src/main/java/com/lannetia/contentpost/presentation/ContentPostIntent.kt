/*
 * These are the user intents for the content post screen. Data classes carry their input, such as
 * a photo, a privacy type or text, and objects stand for actions without parameters.
 */
package com.lannetia.contentpost.presentation

import android.graphics.Bitmap
import android.net.Uri
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

sealed class ContentPostIntent {
    data class Init(val argsUri: Uri) : ContentPostIntent()

    object SelectPhoto : ContentPostIntent()

    data class SetPhoto(val bitmap: Bitmap, val uri: Uri) : ContentPostIntent()

    object RemovePhoto : ContentPostIntent()

    /**
     * This reports whether the settings panel is currently shown.
     */
    data class UpdateSettingsState(val shown: Boolean) : ContentPostIntent()

    data class SetPrivacy(val type: ContentPostPrivacyType) : ContentPostIntent()

    data class SetCommentsPrivacy(val type: ContentPostPrivacyType) : ContentPostIntent()

    data class SetText(val text: String) : ContentPostIntent()

    object Send : ContentPostIntent()

    object Back : ContentPostIntent()
}
