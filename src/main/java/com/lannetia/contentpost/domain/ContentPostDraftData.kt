/*
 * Holds an unfinished post: its text, its post and comment privacy, and an optional photo.
 */
package com.lannetia.contentpost.domain

import android.net.Uri
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

data class ContentPostDraftData(
    val text: String,
    val privacy: ContentPostPrivacyType,
    val commentsPrivacy: ContentPostPrivacyType,
    val photoUri: Uri?
)
