/*
 * Lists the reasons a photo upload can fail, carried by UploadPhotoResult.Error.
 */
package com.lannetia.contentpost.domain

enum class UploadPhotoErrors {
    EncodingError,
    UnknownContentType,
    ContentBlocked,
    UploadingRestricted,
    FileSizeTooLarge,
    UnknownResultCode
}
