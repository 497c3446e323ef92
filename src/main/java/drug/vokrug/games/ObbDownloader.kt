/*
 * Downloads an expansion (.obb) file into the app's obb directory and tracks it so that a partial
 * download can resume after a restart. The constructor restores the records of a partial file and
 * a finished file from shared preferences. checkLocalFiles then matches them against the file name
 * that the current version code requires, and it may start a download. download builds one shared
 * Flowable that streams HTTP bytes into a .downloading file, saves progress, and on completion
 * renames the file to the required name. obbState gives that Flowable, or a fixed state, to
 * callers, and pause sets a flag that the download loop checks after each chunk.
 */
package drug.vokrug.games

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class ObbDownloader(
    private val currentVersionCode: Int,
    private val packageName: String,
    private val requiredObbVersion: Int,
    private val forceDownload: Boolean,
    urlCreator: (String, Int) -> String,
    private val throwableLogger: (Throwable) -> Unit,
    private val context: Context
) {
    /**
     * Built once from the package name and the required obb version, so every download attempt by
     * this instance requests the same URL.
     */
    private val url: String = urlCreator(this.packageName, this.requiredObbVersion)
    private val prefs: SharedPreferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * pause() writes this flag from the caller's thread, and the download loop reads it on an io
     * thread after each chunk; download() clears it before starting.
     */
    private var paused = false
    /**
     * Describes the partial .downloading file. Its localFileSize is kept only in memory, and after
     * a restart it is rebuilt from the file's length on disk.
     */
    private var downloadingFileDescription: ObbDescription? = null
    /**
     * Describes the last finished file, whose name may still carry an older version code until
     * checkLocalFiles renames it.
     */
    private var completeFileDescription: ObbDescription? = null

    /**
     * Non-null only while a download runs: download() sets it and the emitter's finally block
     * clears it, so it also stops a second download from starting.
     */
    private var downloadingFlowable: Flowable<DownloadingState>? = null

    val obbState: Flowable<DownloadingState>
        get() {
            val obbFile = requiredObbFile()
            if (obbFile.exists()) {
                return Flowable.just(DownloadingState(DownloadingState.State.COMPLETE, 100))
            }

            val downloading = downloadingFlowable

            if (downloading == null) {
                return Flowable.just(DownloadingState(DownloadingState.State.WAITING_USER, 0))
            }
            return downloading
        }

    /**
     * Restores both records from preferences; a record whose file is missing has its keys cleared
     * and stays null. This must run before checkLocalFiles, which decides from these records.
     */
    init {
        val downloadingFileName = prefs.getString(PREF_DOWNLOADING_FILE_NAME, "")
        val downloadingFile = File(downloadingFileName!!)
        if (downloadingFile.exists()) {
            val downloadingFileVersion = prefs.getInt(PREF_DOWNLOADING_FILE_VERSION, -1)
            val downloadingFileFullSize = prefs.getLong(PREF_DOWNLOADING_FULL_FILE_SIZE, -1)
            val downloadingLocalFileSize = if (downloadingFile.exists()) downloadingFile.length() else 0

            downloadingFileDescription = ObbDescription(
                downloadingFileName,
                downloadingFile,
                downloadingLocalFileSize,
                downloadingFileFullSize,
                downloadingFileVersion
            )
        } else {
            removeDownloadingFile()
        }

        val completeFileName = prefs.getString(PREF_COMPLETE_FILE_NAME, "")
        val completeFile = File(completeFileName!!)
        if (completeFile.exists()) {
            val completeFileVersion = prefs.getInt(PREF_COMPLETE_FILE_VERSION, -1)
            val completeFileFullSize = prefs.getLong(PREF_COMPLETE_FULL_FILE_SIZE, -1)
            val completeLocalFileSize = if (completeFile.exists()) completeFile.length() else 0

            completeFileDescription = ObbDescription(
                completeFileName,
                completeFile,
                completeLocalFileSize,
                completeFileFullSize,
                completeFileVersion
            )
        } else {
            removeCompleteFile()
        }

        checkLocalFiles()
    }

    /**
     * Matches the finished file to the required name, which embeds currentVersionCode. Example:
     * main.41.pkg.obb is saved with obb version 3, the app is now at version code 42, and
     * requiredObbVersion is 3, so the file is renamed to main.42.pkg.obb and saved again. If the
     * versions differ or the rename fails, the finished file is deleted, a partial file of another
     * version is deleted too, and a download starts when forceDownload is set.
     */
    private fun checkLocalFiles() {
        val requiredObbFile = requiredObbFile()

        //all is already checked
        if (requiredObbFile == completeFileDescription?.file) {
            return
        }

        val completeFile = completeFileDescription?.file

        // Both sizes take the renamed file's length because the file is already complete.
        if (requiredObbVersion == completeFileDescription?.fileVersion && completeFile != null && completeFile.renameTo(requiredObbFile)) {
            completeFileDescription = ObbDescription(
                requiredObbFile.absolutePath,
                requiredObbFile,
                requiredObbFile.length(),
                requiredObbFile.length(),
                requiredObbVersion
            )
            saveCompleteObbDescription()
            return
        }

        removeCompleteFile()
        // A partial file of the same version is kept so that a later download can resume from its
        // length.
        if (requiredObbVersion != downloadingFileDescription?.fileVersion) {
            removeDownloadingFile()
        }

        if (forceDownload) {
            download("appStart")
        }
    }

    private fun requiredObbFile(): File {
        return File(context.obbDir, requiredObbFileName())
    }

    private fun requiredObbFileName(): String {
        return "main.$currentVersionCode.$packageName.obb"
    }

    /**
     * Returns at once if a download is running or the required file exists. Otherwise it records
     * statName and starts the transfer through the subscribe() at the end, so callers only observe
     * it through obbState.
     */
    internal fun download(statName: String) {
        if (downloadingFlowable != null) {
            return
        }

        if (hasObb()) {
            return
        }

        GamesAPI.statsCollector?.download(statName)

        paused = false

        // The body runs on an io thread, and share() lets later subscribers that arrive through
        // obbState join the running transfer instead of sending another request. LATEST keeps only
        // the newest state for a slow subscriber.
        downloadingFlowable = Flowable.create<DownloadingState>({ emitter ->
            if (downloadingFileDescription == null) {
                val downloadingFile = File(context.obbDir, "${requiredObbFileName()}.downloading")
                downloadingFileDescription = ObbDescription(
                    downloadingFile.canonicalPath,
                    downloadingFile,
                    0,
                    0,
                    requiredObbVersion
                )
            }

            val client = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build()

            val localFileOffset = downloadingFileDescription?.localFileSize ?: 0
            var localFileSize = localFileOffset
            // Progress already on disk: for example, 500 of 2000 bytes gives 25. A full size of
            // zero means the size was never learned, so progress starts at 0.
            val initialProgress = if (downloadingFileDescription?.fullFileSize != 0L)
                (localFileSize * 100 / (downloadingFileDescription?.fullFileSize ?: 1)
                        ) else 0L
            var progress = 0

            emitter.onNext(DownloadingState(DownloadingState.State.IN_PROGRESS, initialProgress.toInt()))

            val request = Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=$localFileOffset-")
                .build()

            Log.e("ObbDownloader", "Start downloding obb from $url, range: $localFileOffset")
            Log.e("ObbDownloader", "downloadingFileDescription $downloadingFileDescription")

            try {
                val response = client.newCall(request).execute()
                // When resuming, only 206 shows that the server honoured the range. A plain 200
                // would append the whole file after the existing bytes, so it is treated as an
                // error.
                if (!response.isSuccessful || (localFileOffset > 0L && response.code != 206)) {
                    response.close()
                    throw IllegalStateException("Unexpected response code ${response.code}")
                }
                response.body!!.use { body ->
                    val stream = body.byteStream()
                    val responseRange = body.contentLength()

                    // contentLength is the length of the remaining range, so the full size is that
                    // length plus the offset: 1000 bytes saved and 3000 returned give 4000. The
                    // full size is saved before any bytes are written, so a restart can still
                    // compute progress.
                    val fullFileSize = responseRange + localFileOffset
                    downloadingFileDescription?.fullFileSize = fullFileSize
                    saveDownloadingObbDescription()

                    Log.e("ObbDownloader", "response -> $responseRange")
                    Log.e("ObbDownloader", "response -> downloadingFileDescription $downloadingFileDescription")
                    // Append mode makes new bytes follow the part of the file that was resumed.
                    FileOutputStream(downloadingFileDescription?.file, true).use { outputStream ->
                        val bufferSize = 8 * 1024
                        val buffer = ByteArray(bufferSize)
                        var bytesRead = stream.read(buffer)
                        var readInThisRequest = 0 //for debug
                        while (bytesRead >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                            localFileSize += bytesRead
                            readInThisRequest += bytesRead
                            // In the 4000-byte example, after 1000 more bytes localFileSize is
                            // 2000 and progress is 50.
                            progress = (localFileSize * 100 / fullFileSize).toInt()

                            DownloadingState(DownloadingState.State.IN_PROGRESS, progress).let {
                                //fixme отправлять то, что сохранили
                                downloadingFileDescription?.localFileSize = localFileSize
                                // The record is saved after every chunk of up to 8 KiB.
                                // Preferences hold no byte count; that count comes from the file
                                // length on the next start.
                                saveDownloadingObbDescription()
                                emitter.onNext(it)
                            }

                            // A pause is noticed only after the current chunk is written. Breaking
                            // out leaves the partial file and its record in place for a later
                            // resume.
                            if (!paused) {
                                bytesRead = stream.read(buffer)
                            } else {
                                GamesAPI.statsCollector?.downloadStatus("paused", progress)
                                emitter.onNext(DownloadingState(DownloadingState.State.WAITING_USER, progress))
                                break
                            }
                        }
                        Log.e("ObbDownloader", "read in this request $readInThisRequest")
                    }
                }
                Log.e("ObbDownloader", "download complete")
                // Only a complete file is renamed. After a pause the sizes differ, so the Flowable
                // just completes with WAITING_USER as its last state.
                if (downloadingFileDescription?.localFileSize == downloadingFileDescription?.fullFileSize) {
                    val newFileName = requiredObbFile()
                    val success = downloadingFileDescription?.file?.renameTo(newFileName) == true
                    if (success) {
                        Log.e("ObbDownloader", "success copy download->complete")
                        completeFileDescription = ObbDescription(
                            newFileName.absolutePath,
                            newFileName,
                            newFileName.length(),
                            newFileName.length(),
                            requiredObbVersion
                        )
                        saveCompleteObbDescription()
                        // After the rename the partial file no longer exists under its old name,
                        // so this call only clears its keys and record.
                        removeDownloadingFile()
                        emitter.onNext(DownloadingState(DownloadingState.State.COMPLETE, 100))

                        GamesAPI.statsCollector?.downloadStatus("complete", 100)

                        val file = newFileName
                        Log.e("ObbDownloader", "final file size: ${file.length()}")
                    } else {
                        throw IllegalStateException("Can't create final file")
                    }
                }
            } catch (t: Throwable) {
                GamesAPI.statsCollector?.downloadStatus("error", progress)
                Log.e("ObbDownloader", "e", t)
                throwableLogger.invoke(t)
                removeDownloadingFile()

                emitter.onNext(DownloadingState(DownloadingState.State.FAILED, 0))
            } finally {
                Log.e("ObbDownloader", "finally")
                emitter.onComplete()
                downloadingFlowable = null
            }
        },
            BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .share()

        downloadingFlowable?.subscribe()
    }

    /**
     * Saves the version, name and full size, but not the local size, which the constructor reads
     * from the file's length.
     */
    private fun saveDownloadingObbDescription() {
        downloadingFileDescription?.let {
            prefs.edit()
                .putInt(PREF_DOWNLOADING_FILE_VERSION, it.fileVersion)
                .putString(PREF_DOWNLOADING_FILE_NAME, it.fileName)
                .putLong(PREF_DOWNLOADING_FULL_FILE_SIZE, it.fullFileSize)
                .apply()
        }
    }

    private fun saveCompleteObbDescription() {
        completeFileDescription?.let {
            prefs.edit()
                .putInt(PREF_COMPLETE_FILE_VERSION, it.fileVersion)
                .putString(PREF_COMPLETE_FILE_NAME, it.fileName)
                .putLong(PREF_COMPLETE_FULL_FILE_SIZE, it.fullFileSize)
                .apply()
        }
    }

    /**
     * Deletes the file named in preferences rather than the one in the in-memory record, then
     * clears the keys and the record.
     */
    private fun removeDownloadingFile() {
        val downloadingFileName = prefs.getString(PREF_DOWNLOADING_FILE_NAME, "")
        val res = File(downloadingFileName!!).delete()
        Log.e("ObbDownloader", "delete downloading file res: $res")
        prefs.edit()
            .remove(PREF_DOWNLOADING_FILE_NAME)
            .remove(PREF_DOWNLOADING_FILE_VERSION)
            .remove(PREF_DOWNLOADING_FULL_FILE_SIZE)
            .apply()
        downloadingFileDescription = null
    }

    private fun removeCompleteFile() {
        val completeFileName = prefs.getString(PREF_COMPLETE_FILE_NAME, "")
        File(completeFileName!!).delete()
        prefs.edit()
            .remove(PREF_COMPLETE_FILE_NAME)
            .remove(PREF_COMPLETE_FILE_VERSION)
            .remove(PREF_COMPLETE_FULL_FILE_SIZE)
            .apply()
        completeFileDescription = null
    }

    /**
     * Deletes the required file and both files that preferences point to, so the next download
     * starts from nothing.
     */
    fun removeEverything() {
        requiredObbFile().delete()
        removeDownloadingFile()
        removeCompleteFile()
    }

    fun hasObb(): Boolean {
        return requiredObbFile().exists()
    }

    /**
     * Affects only a running download, at the next chunk boundary. download() resets the flag, so
     * calling download() again resumes the transfer.
     */
    fun pause() {
        paused = true
    }

    /**
     * Keys inside the private ObbDownloader preferences file; each group of three keys is written
     * and removed together.
     */
    companion object {
        private const val PREF_COMPLETE_FILE_NAME = "fileNameComplete"
        private const val PREF_COMPLETE_FILE_VERSION = "versionComplete"
        private const val PREF_COMPLETE_FULL_FILE_SIZE = "fileSizeComplete"
        private const val PREF_DOWNLOADING_FILE_NAME = "fileNameDownloading"
        private const val PREF_DOWNLOADING_FILE_VERSION = "versionDownloading"
        private const val PREF_DOWNLOADING_FULL_FILE_SIZE = "fileSizeDownloading"
        private const val PREFS_NAME = "ObbDownloader"
    }
}
