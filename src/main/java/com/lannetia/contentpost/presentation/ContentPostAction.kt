/*
 * One-shot actions that the content post screen emits: navigation, a toast, loading a picked
 * photo's bitmap, and uploading a photo with its message and privacy choices.
 */
package com.lannetia.contentpost.presentation

import android.net.Uri
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

sealed class ContentPostAction {
    object OpenPhotoSelection : ContentPostAction()
    object Finish : ContentPostAction()
    object Abort : ContentPostAction()
    data class ShowToast(val toastText: String): ContentPostAction()
    /**
     * Post visibility and comment visibility travel separately, so each may differ.
     */
    data class UploadPhoto(val message: String,
                           val contentId: Long,
                           val uri: Uri,
                           val privacy: ContentPostPrivacyType,
                           val commentsPrivacy: ContentPostPrivacyType): ContentPostAction()

    data class LoadPhotoBitmap(val photoUri: Uri) : ContentPostAction()
}
