/*
 * Reads images, videos and photo albums from the device's MediaStore and builds thumbnails for
 * them. The list calls wrap a query in Flowable.defer, so it runs only when subscribed, and they
 * hand it to IOScheduler.subscribeOnIO; each Flowable emits one list and completes. getMedia
 * builds a SQL selection from the wanted media types and an optional bucket, then createCursor
 * passes limit and offset either as a query-args Bundle (Android O and later) or inside the
 * sort-order string. Each album's count costs one more query through photoAlbumSize. Thumbnails
 * come back as a Maybe that either succeeds or completes empty, because loader failures are logged
 * to CrashCollector instead of being emitted.
 */
package drug.vokrug.uikit.bottomsheet

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import drug.vokrug.IOScheduler
import drug.vokrug.IOUtils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Holds no mutable state, so every public call queries the content resolver afresh and calls can
 * come in any order.
 */
object GalleryService {
    /**
     * Default row count for recentImages, createSelectionBundle and createCursor.
     */
    const val LIMIT = 20

    // Closes the selection's parenthesis early to group the rows by bucket
    private const val BUCKET_GROUP_BY = "1) GROUP BY 1,(2"

    /**
     * Returns one Album per bucket row that the grouped query yields, with a URI for one image of
     * that bucket. On Q and later the sort order caps the rows at limit; below Q the sort order is
     * null, so limit is not applied.
     */
    private fun getPhotoAlbums(ctx: Context, limit: Int) : List<Album> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns._ID
        )
        // Only the Q branch appends "DESC LIMIT n"; with null the provider's default order is
        // used.
        val sortOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.Images.ImageColumns.BUCKET_ID} DESC LIMIT $limit"
        } else {
            null
        }
        val list = ArrayList<Album>()
        // use closes the cursor; a null cursor or no rows gives an empty list.
        ctx.contentResolver.query(uri, projection, BUCKET_GROUP_BY, null, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once and reused for every row.
                val bucketIdColIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)
                val bucketDisplayNameColIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                val idColIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
                do {
                    val bucketId = cursor.getInt(bucketIdColIdx)
                    val bucketDisplayName = cursor.getString(bucketDisplayNameColIdx)
                    val id = cursor.getLong(idColIdx)

                    val imageUri = ContentUris.withAppendedId(uri, id)
                    // Buckets with an empty or missing display name are not listed.
                    if (!bucketDisplayName.isNullOrEmpty()) {
                        // The count is looked up by display name, not by bucket id, so it covers
                        // every bucket sharing that name.
                        list += Album(
                            bucketId,
                            bucketDisplayName,
                            photoAlbumSize(ctx, bucketDisplayName),
                            imageUri
                        )
                    }
                } while (cursor.moveToNext())
            }
        }
        return list
    }

    /**
     * Counts images whose bucket display name equals bucketName by taking the cursor's row count.
     * A null cursor, an empty result or any exception gives 0, and exceptions are only logged.
     */
    private fun photoAlbumSize(ctx: Context, bucketName: String) : Int {
        val sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
        var size = 0
        try {
            // The name goes in as a selection argument, so quotes or other SQL characters in an
            // album name don't change the query.
            val where = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
            val cursor = ctx.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                where,
                arrayOf(bucketName),
                sortOrder
            )
            if (cursor != null && cursor.count > 0) {
                size = cursor.count
                cursor.close()
            }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
        return size
    }

    @JvmStatic
    @JvmOverloads
    fun recentImages(ctx: Context, limit: Int = LIMIT) =
        IOScheduler.subscribeOnIO(
            Flowable.defer { Flowable.just(getMedia(ctx, limit, listOf(MediaType.IMAGE), null)) }
        )

    /**
     * Same deferred pattern as recentImages; the single emitted list comes from getPhotoAlbums.
     */
    fun photoAlbums(ctx: Context, limit: Int) =
        IOScheduler.subscribeOnIO(Flowable.defer { Flowable.just(getPhotoAlbums(ctx, limit)) })

    /**
     * A null bucketId means media from every bucket; types picks which kinds are selected.
     */
    @JvmStatic
    @JvmOverloads
    fun media(ctx: Context, limit: Int, types: List<MediaType>, bucketId: Int? = null) =
        IOScheduler.subscribeOnIO(Flowable.defer { Flowable.just(getMedia(ctx, limit, types, bucketId)) })

    /**
     * Returns at most limit items, newest DATE_ADDED first, since createCursor is called with
     * orderAscending false and offset 0.
     */
    private fun getMedia(ctx: Context, limit: Int, types: List<MediaType>, bucketId: Int?) : List<Media> {
        // Below Q the external volume is named by the literal string.
        val filesUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri("external")
        }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DURATION
        )

        // Clauses follow enum declaration order, not the order of types, and duplicates in types
        // add nothing. Example: types [VIDEO, IMAGE] gives "media_type=1 OR media_type=3".
        var selection = ""
        for (type in MediaType.values()) {
            if (type in types) {
                var select: String? = null
                select = when (type) {
                    // UNKNOWN adds no clause, so types of only UNKNOWN leaves the selection empty,
                    // which applies no media-type filter.
                    MediaType.UNKNOWN -> {
                        null
                    }
                    MediaType.IMAGE -> {
                        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
                    }
                    MediaType.VIDEO -> {
                        "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
                    }
                }
                select?.let {
                    selection += if (selection.isEmpty()) {
                        select
                    } else "${" OR "}$select"
                }
            }
        }
        // The type clauses are wrapped in parentheses so that OR does not escape the AND. Example:
        // both types with bucketId 42 gives "(media_type=1 OR media_type=3) AND bucket_id="42"".
        if (bucketId != null) {
            selection = "${MediaStore.Images.ImageColumns.BUCKET_ID}=\"$bucketId\"".let { s ->
                if (selection.isEmpty()) {
                    s
                } else {
                    "($selection)${" AND "}$s"
                }
            }
        }
        val list = ArrayList<Media>()
        val contentResolver = ctx.contentResolver

        // Values are written into the selection text, so no selection args are passed; use closes
        // the cursor.
        createCursor(contentResolver, filesUri, projection, selection, null, false, limit)?.use {
            val idColIdx = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val typeColIdx = it.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val durationColIdx = it.getColumnIndex(MediaStore.Files.FileColumns.DURATION)

            // A fresh cursor sits before the first row, so moveToNext visits every row, including
            // the first.
            while (it.moveToNext()) {
                val id = it.getLong(idColIdx)
                val mediaType = it.getInt(typeColIdx)
                val uri = ContentUris.withAppendedId(filesUri, id)
                val duration = it.getLong(durationColIdx)
                // Any other media type in the row becomes UNKNOWN instead of being dropped.
                val type = when (mediaType) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaType.IMAGE
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaType.VIDEO
                    else -> MediaType.UNKNOWN
                }
                // The rotation angle is computed per item from its URI, so each row costs one more
                // ImageUtils lookup.
                list.add(Media(id, type, uri, duration, ImageUtils.getRotateAngle(ctx, uri)))
            }
        }
        return list
    }

    /**
     * The work runs when the Maybe is subscribed, on the subscriber's thread. It succeeds with a
     * bitmap or completes empty and is never signalled as an error.
     */
    @JvmStatic
    fun getMediaThumbnail(
            contentResolver: ContentResolver,
            mediaType: MediaType,
            kind: Int,
            id: Long
    ): Maybe<Bitmap> = Maybe.create<Bitmap> {
        emitMediaThumbnailById(contentResolver, mediaType, kind, id, it)
    }

    @JvmStatic
    fun getMediaThumbnail(
            contentResolver: ContentResolver,
            mediaType: MediaType,
            kind: Int,
            uri: Uri
    ): Maybe<Bitmap> = Maybe.create<Bitmap> {
        emitMediaThumbnail(contentResolver, mediaType, kind, uri, it)
    }

    /**
     * Catching Throwable turns every loader failure into a logged, empty completion.
     */
    private fun emitMediaThumbnailById(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, id: Long, emitter: MaybeEmitter<Bitmap>) {
        var bitmap: Bitmap? = null
        try {
            bitmap = slowGetMediaThumbnail(contentResolver, mediaType, kind, id)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
        if (bitmap != null) {
            emitter.onSuccess(bitmap)
        } else {
            emitter.onComplete()
        }
    }

    private fun emitMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, uri: Uri, emitter: MaybeEmitter<Bitmap>) {
        var bitmap: Bitmap? = null
        try {
            bitmap = slowGetMediaThumbnail(contentResolver, mediaType, kind, uri)
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        }
        if (bitmap != null) {
            emitter.onSuccess(bitmap)
        } else {
            emitter.onComplete()
        }
    }

    /**
     * Uses the id-based MediaStore thumbnail calls, passing kind through; UNKNOWN yields null and
     * so an empty Maybe.
     */
    private fun slowGetMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, id: Long): Bitmap? {
        var bitmap: Bitmap? = null
        when (mediaType) {
            MediaType.UNKNOWN -> {
            }
            MediaType.IMAGE -> bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, kind, null)
            MediaType.VIDEO -> bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, kind, null)
        }
        return bitmap
    }

    /**
     * kind picks the target size. On Q and later the provider is asked first; when that gives
     * nothing, the content is copied to a file and decoded.
     */
    private fun slowGetMediaThumbnail(contentResolver: ContentResolver, mediaType: MediaType, kind: Int, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        // Example: MICRO_KIND asks for 96x96; any kind not listed gets the same size as
        // FULL_SCREEN_KIND.
        val thumbSize = when (kind) {
            MediaStore.Images.Thumbnails.FULL_SCREEN_KIND -> Point(1024, 786)
            MediaStore.Images.Thumbnails.MICRO_KIND -> Point(96, 96)
            MediaStore.Images.Thumbnails.MINI_KIND -> Point(512, 384)
            else -> Point(1024, 786)
        }
        // loadThumbnail exists only from Q; an IOException is logged and the file fallback below
        // still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                bitmap = contentResolver.loadThumbnail(uri, Size(thumbSize.x, thumbSize.y), null)
            } catch (e: IOException) {
                CrashCollector.logException(IOException("Cannot create thumbnail Android Q. Caused by ${e.message}"))
            }
        }
        if (bitmap == null) {
            // Copy the content to a temporary file to decode it from a path
            val file = File.createTempFile("thumb", uri.pathSegments.last())
            contentResolver.openInputStream(uri)?.use { i ->
                file.outputStream().use { o ->
                    IOUtils.copy(i, o)
                }
            }
            when (mediaType) {
                MediaType.UNKNOWN -> {}
                MediaType.IMAGE -> {
                    // The angle is read from the copied file, and a nonzero angle rotates the
                    // decoded bitmap before it is scaled.
                    val angle = ImageUtils.getRotateAngle(file)
                    val bitmap2 = if (angle == 0F) {
                        BitmapFactory.decodeFile(file.path)
                    } else {
                        ImageUtils.rotate(BitmapFactory.decodeFile(file.path), angle)
                    }
                    // extractThumbnail scales and center-crops to exactly thumbSize.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap2, thumbSize.x, thumbSize.y)
                }
                // Here kind goes to ThumbnailUtils as its own size kind, not as the Point chosen
                // above.
                MediaType.VIDEO -> bitmap = ThumbnailUtils.createVideoThumbnail(file.path, kind)
            }
            // The copy is removed once decoding is done, whatever the media type.
            file.delete()
        }
        return bitmap
    }

    /**
     * Builds the query-args Bundle that ContentResolver.query reads on Android O and later. It
     * sorts by DATE_ADDED in the chosen direction and carries the raw SQL selection and its args.
     * With the defaults it asks for 20 rows from offset 0.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createSelectionBundle(
        selection: String,
        selectionArgs: Array<String>?,
        orderAscending: Boolean,
        limit: Int = LIMIT,
        offset: Int = 0
    ): Bundle {
        val queryArgs = Bundle()
        queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
        queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Files.FileColumns.DATE_ADDED))
        queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, if (orderAscending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        return queryArgs
    }

    /**
     * Both branches use the same sort column, direction, limit and offset, so callers get the same
     * rows on any API level.
     */
    private fun createCursor(
        contentResolver: ContentResolver,
        uriExternal: Uri,
        projection: Array<String>?,
        selection: String,
        selectionArgs: Array<String>?,
        orderAscending: Boolean,
        limit: Int = LIMIT,
        offset: Int = 0
    ): Cursor? {
        // Since Android O the limit and offset are passed as query arguments instead of the sort order
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            contentResolver.query(
                uriExternal,
                projection,
                createSelectionBundle(selection, selectionArgs, orderAscending, limit, offset),
                null
            )
        } else {
            // Example: descending with limit 20 and offset 0 gives the sort string "date_added
            // DESC LIMIT 20 OFFSET 0".
            contentResolver.query(
                uriExternal,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Files.FileColumns.DATE_ADDED} ${if (orderAscending) "ASC" else "DESC"} LIMIT $limit OFFSET $offset"
            )
        }
    }
}
