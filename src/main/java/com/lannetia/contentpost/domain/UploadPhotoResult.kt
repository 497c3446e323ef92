/*
 * Holds a photo upload outcome: the content id on success, or an error reason.
 */
package com.lannetia.contentpost.domain

sealed class UploadPhotoResult {
    data class Success(val contentId: Long) : UploadPhotoResult()
    data class Error(val type: UploadPhotoErrors) : UploadPhotoResult()
}
