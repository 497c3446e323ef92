/*
 * Downloads message videos in chunks, reports progress and keeps finished files for reuse. Chunks
 * go to a temporary part file. On completion that file is copied to a persistent file and removed.
 * getVideo serves stored files at once and otherwise shares one in-flight stream per id.
 */
package drug.vokrug.messaging.video

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment

import drug.vokrug.crash.CrashCollector
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

class VideoLoadingComponent @Inject constructor(
        private val resourceQueue: IServerDataSource,
        private val prefUseCases: IPrefsUseCases,
        private val context: Context,
        @Named("appName") appName: String
) {

    private val runningRequests = HashMap<Long, Flowable<VideoInfo>>()
    private val persistentStorage: PersistentStorage
    private val tmpStorage: TmpStorage
    private val videoType: VideoTypes

    init {
        val internalDir = File(context.cacheDir, "video")
        internalDir.mkdirs()
        val externalDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), appName)
        externalDir.mkdirs()
        persistentStorage = PersistentStorage(internalDir.path, externalDir.path)
        val tmpDir = File(internalDir, "tmp")
        tmpDir.mkdirs()
        tmpStorage = TmpStorage(tmpDir.path)
        // The resource type follows screen density: up to 160 dpi gets MDPI, 161 to 240 gets HDPI,
        // and higher gets XHDPI. For example, 320 dpi requests "messageVideo4".
        videoType = when (context.resources.displayMetrics.densityDpi) {
            in 0..120 -> VideoTypes.MDPI
            in 121..160 -> VideoTypes.MDPI
            in 161..240 -> VideoTypes.HDPI
            else -> VideoTypes.XHDPI
        }
    }

    fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<VideoInfo> {
        val existing = persistentStorage.getExistingFile(id)
        if (existing != null) return Flowable.just(VideoInfo(100, existing.path))

        // A download already running for this id is reused instead of starting a second one.
        if (runningRequests.containsKey(id)) return runningRequests[id]!!

        // share() gives all subscribers one upstream subscription; doOnTerminate drops the entry
        // on completion or error, so a later call starts afresh.
        runningRequests[id] = requestVideo(id, videoType.value, hasExternalStoragePermission, forbidExternalSave)
                .doOnTerminate { runningRequests.remove(id) }
                .share()
        return runningRequests[id]!!
    }

    private fun requestVideo(id: Long,
                             resType: String,
                             hasExternalStoragePermission: Boolean,
                             forbidExternalSave: Boolean): Flowable<VideoInfo> {
        val useExternal = useExternalStorage(hasExternalStoragePermission, forbidExternalSave)
        val destinationFile = persistentStorage.getFileForNewItem(id, useExternal)
        // Progress is 100 * second / first, so second 500 and first 2000 give 25; it is reported
        // with the part file's path, followed by a final 100 with the destination path.
        return resourceQueue
                .requestResource(resType, id.toString())
                .retry(3) {
                    // Up to three retries; each first deletes the part file, because
                    // storeFileChunk appends and would keep bytes from the failed attempt.
                    tmpStorage.clean(id)
                    true
                }
                .subscribeOn(Schedulers.io())
                .doOnNext { tripple -> tmpStorage.storeFileChunk(id, tripple.third as ByteArray) }
                .doOnError { t ->
                    tmpStorage.clean(id)
                    CrashCollector.logException(t)
                }
                .doOnComplete {
                    // The part file is copied into the destination, and only for external storage
                    // is the media scanner asked to index it.
                    if (tmpStorage.moveTmpTo(id, destinationFile) && useExternal) {
                        publishMedia(destinationFile.path)
                    }
                    tmpStorage.clean(id)
                }.map { r ->
                    VideoInfo(((100 * r.second) / r.first).toInt(), tmpStorage.getTmpFile(id).path)
                }.concatWith(Flowable.just(VideoInfo(100, destinationFile.path)))
    }

    private fun useExternalStorage(hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Boolean {
        // Saving externally needs no ban from the caller, the gallery preference (default true)
        // and the storage permission.
        return !forbidExternalSave && prefUseCases.get(SAVE_PHOTO_MESSAGE_TO_GALLERY, true) && hasExternalStoragePermission
    }

    private fun publishMedia(path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    private enum class VideoTypes(val value: String) {
        MDPI("messageVideo1"), HDPI("messageVideo2"), XHDPI("messageVideo4");
    }

    companion object {
        private const val SAVE_PHOTO_MESSAGE_TO_GALLERY = "savePhotoMessageToGallery"
    }
}
