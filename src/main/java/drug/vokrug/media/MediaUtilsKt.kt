/*
 * Inspects a Uri through the ContentResolver to find its byte size and to sort it into PHOTO,
 * VIDEO or AUDIO.
 */
@file:JvmName("MediaUtilsKt")

package drug.vokrug.media

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO
import android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import drug.vokrug.media.IMediaCollectionProvider.Media.Type.AUDIO
import drug.vokrug.media.IMediaCollectionProvider.Media.Type.PHOTO
import drug.vokrug.media.IMediaCollectionProvider.Media.Type.VIDEO

import java.util.Locale

private const val IMAGE_TYPE = "image"

/**
 * Reads the OpenableColumns.SIZE column of the first row and closes the cursor through use. It
 * returns 0 when the query gives no cursor.
 */
fun Uri.getFileSize(context: Context): Long =
        context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            cursor.getColumnIndex(OpenableColumns.SIZE).let {
                cursor.moveToFirst()
                cursor.getLong(it)
            }
        } ?: 0

fun Uri.getMediaType(context: Context): IMediaCollectionProvider.Media.Type {
    val mimeType: String? = getMimeType(context, this)
    // An image MIME type settles the result as PHOTO without opening the media. Anything else,
    // including a null or empty type, is probed for video and audio tracks.
    return if (mimeType?.startsWith(IMAGE_TYPE) == true) {
        PHOTO
    } else {
        MediaMetadataRetriever().run {
            try {
                setDataSource(context, this@getMediaType)
                // Video is checked before audio, so a clip with both tracks is VIDEO. A source
                // with neither track, or one that fails to open, falls back to PHOTO.
                when {
                    extractMetadata(METADATA_KEY_HAS_VIDEO) != null -> VIDEO
                    extractMetadata(METADATA_KEY_HAS_AUDIO) != null -> AUDIO
                    else -> PHOTO
                }
            } catch (e: Exception) {
                PHOTO
            } finally {
                // release runs on every path, including after an exception, so the retriever is
                // freed each time.
                release()
            }
        }
    }
}

/**
 * content scheme uris ask the resolver for their type. Other uris map their lowercased file
 * extension to a MIME type and give an empty string when no mapping exists. For example, a.JPG
 * gives jpg, then image/jpeg.
 */
private fun getMimeType(context: Context, uri: Uri): String? =
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase(Locale.getDefault())
                    ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: ""
        }
