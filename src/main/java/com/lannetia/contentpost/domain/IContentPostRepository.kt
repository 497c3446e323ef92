/*
 * Declares post storage and network calls: it keeps the draft and the last chosen privacy values
 * as mutable properties, uploads a bitmap to get a content id or an error, and sends event posts
 * that reference those ids.
 */
package com.lannetia.contentpost.domain

import android.graphics.Bitmap
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import io.reactivex.Maybe
import com.lannetia.contentpost.domain.UploadPhotoResult

interface IContentPostRepository {
    var draft: ContentPostDraftData?
    var lastPostPrivacy: ContentPostPrivacyType?
    var lastPostCommentsPrivacy: ContentPostPrivacyType?
    fun uploadImage(bitmap: Bitmap): Maybe<UploadPhotoResult>
    fun sendEventPost(
        contentType: EventPostContentType,
        text: String,
        contentIds: List<Long>,
        privacy: ContentPostPrivacyType,
        commentsPrivacy: ContentPostPrivacyType
    )
    fun updateEventCommentsPrivacy(id: Long, privacy: ContentPostPrivacyType): Maybe<Boolean>
}
