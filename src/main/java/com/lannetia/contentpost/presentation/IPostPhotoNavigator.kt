/*
 * Contract for starting a photo post upload, where the Completable reports only success or failure
 * and returns no value.
 */
package com.lannetia.contentpost.presentation

import android.net.Uri
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import io.reactivex.Completable

interface IPostPhotoNavigator {
    fun uploadPhotoContentPost(
        contentId: Long,
        uri: Uri,
        message: String,
        privacy: ContentPostPrivacyType,
        commentsPrivacy: ContentPostPrivacyType,
        statPhotoSource: String
    ): Completable
}
