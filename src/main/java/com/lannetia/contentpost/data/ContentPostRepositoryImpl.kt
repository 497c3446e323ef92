/*
 * Keeps content post settings and sends posting and image-upload requests to the server. The two
 * privacy values are saved in preferences by id under separate keys, while draft lives only in
 * this object's memory. Posting ignores the response. Comment-privacy updates and image uploads
 * return a Maybe built from the server's response array, where element 1 holds a result code.
 * Image upload first hashes the JPEG bytes on the device and sends only the hash and the byte
 * count with its request.
 */
package com.lannetia.contentpost.data

import android.graphics.Bitmap
import android.util.Base64

import com.lannetia.contentpost.domain.ContentPostDraftData
import com.lannetia.contentpost.domain.ContentTypes
import com.lannetia.contentpost.domain.EventPostContentType
import com.lannetia.contentpost.domain.IContentPostRepository
import com.lannetia.contentpost.domain.UploadPhotoErrors
import com.lannetia.contentpost.domain.UploadPhotoResult
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

import drug.vokrug.IOUtils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.IServerDataSource

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

import io.reactivex.Maybe

class ContentPostRepositoryImpl(
    private val serverDataSource: IServerDataSource,
    private val prefsUseCases: IPrefsUseCases
) : IContentPostRepository {

    /**
     * Default that preferences return when a key was never written; it is passed to getByCode like
     * any stored id.
     */
    private val privacyUndefinedCode = -1L
    private val privacyPrefsKey = "CONTENT_POST_PRIVACY_CODE"
    private val privacyCommentsPrefsKey = "CONTENT_POST_COMMENTS_PRIVACY_CODE"

    private fun getPrefsPrivacy(key: String): ContentPostPrivacyType? =
        prefsUseCases
            .get(key, privacyUndefinedCode)
            .let { ContentPostPrivacyType.getByCode(it) }

    private fun setPrefsPrivacy(key: String, privacy: ContentPostPrivacyType?) {
        // Null is ignored, so assigning null keeps the value already stored.
        if (privacy != null) prefsUseCases.put(key, privacy.id)
    }

    /**
     * Kept in memory only and never written to preferences.
     */
    override var draft: ContentPostDraftData? = null
    override var lastPostPrivacy: ContentPostPrivacyType?
        get() = getPrefsPrivacy(privacyPrefsKey)
        set(value) {
            setPrefsPrivacy(privacyPrefsKey, value)
        }

    override var lastPostCommentsPrivacy: ContentPostPrivacyType?
        get() = getPrefsPrivacy(privacyCommentsPrefsKey)
        set(value) {
            setPrefsPrivacy(privacyCommentsPrefsKey, value)
        }

    override fun sendEventPost(
        contentType: EventPostContentType,
        text: String,
        contentIds: List<Long>,
        privacy: ContentPostPrivacyType,
        commentsPrivacy: ContentPostPrivacyType
    ) {
        // Request code 206; its result is not awaited. Both privacy ids go in one array, post
        // privacy first.
        serverDataSource.requestWithIgnoreResult(
            206,
            contentType.id,
            text,
            contentIds.toTypedArray(),
            listOf(privacy.id, commentsPrivacy.id).toTypedArray()
        )
    }

    /**
     * Unlike sendEventPost, this sends the privacy bitmask rather than its id.
     */
    override fun updateEventCommentsPrivacy(eventId: Long, privacy: ContentPostPrivacyType): Maybe<Boolean> =
        serverDataSource
            .request(385, eventId, privacy.bitmask)
            .map {
                (it[1] as? Long)?.let {
                    // True only when element 1 is the Long 0. A missing or non-Long element gives
                    // false, and any error in the request or the mapping, such as a short response
                    // array, becomes false through onErrorReturn.
                    when (it) {
                        (0).toLong() -> true
                        else -> false
                    }
                } ?: false
            }
            .onErrorReturn { false }

    override fun uploadImage(bitmap: Bitmap): Maybe<UploadPhotoResult> {
        // Any failure while compressing or hashing is logged and turned into (null, 0), which the
        // check below reports as EncodingError.
        val data = try {
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val byteArray = bytes.toByteArray()
            IOUtils.closeQuietly(bytes)
            // The SHA-256 digest of the JPEG bytes is Base64-encoded and paired with the byte
            // count.
            MessageDigest
                .getInstance("SHA-256")
                .run {
                    update(byteArray)
                    digest()
                }
                .run {
                    val hash = Base64.encodeToString(
                        this,
                        Base64.DEFAULT
                    )
                    val size = byteArray.size.toLong()
                    hash to size
                }
        } catch (throwable: Throwable) {
            CrashCollector.logException(throwable)
            null to 0L
        }
        // An empty compressed array also counts as an encoding error, so no request is sent for
        // zero bytes.
        return if (data.first == null || data.second == 0L) {
            UploadPhotoResult.Error(UploadPhotoErrors.EncodingError)
                .let { Maybe.just<UploadPhotoResult>(it) }
        } else {
            serverDataSource
                .request(202, data.second, ContentTypes.IMAGE.id, data.first)
                .map {
                    // Element 1 is the result code: 9 means success, 3, 4, 5 and 6 map to specific
                    // errors, and any other value maps to UnknownResultCode. A non-Long value
                    // makes the cast throw, and the Maybe ends in error because this chain has no
                    // onErrorReturn. For example, [123, 9] gives Success(contentId = 123) and [0,
                    // 6] gives Error(FileSizeTooLarge).
                    val error = when (it[1] as Long) {
                        // UnknownContentType
                        (3).toLong() -> UploadPhotoErrors.UnknownContentType
                        (4).toLong() -> UploadPhotoErrors.ContentBlocked
                        // UploadingRestricted
                        (5).toLong() -> UploadPhotoErrors.UploadingRestricted
                        // FileSizeTooLarge
                        (6).toLong() -> UploadPhotoErrors.FileSizeTooLarge
                        (9).toLong() -> null
                        else -> UploadPhotoErrors.UnknownResultCode
                    }
                    if (error != null) {
                        UploadPhotoResult.Error(error)
                    } else {
                        UploadPhotoResult.Success(
                            contentId = it[0] as Long
                        )
                    }
                }
        }
    }

}
