package drug.vokrug.server.data.loading

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import drug.vokrug.R
import drug.vokrug.ScreenDensity
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.system.IDeviceInfoUseCases
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads the server's resources through the repository into one cache folder per kind
 * (ResourceType); a file already there is answered at once. Images and videos are asked for in
 * the size that suits the screen's density. Lottie animations older than the configured number of
 * days are deleted when the network graph is built.
 */
@NetworkScope
class ResourceLoaderUseCasesImpl(
    private val repository: IResourceLoaderRepository,
    private val context: Context,
    private val deviceInfoUseCases: IDeviceInfoUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases
) : IResourceLoaderUseCases {

    init {
        IResourceLoaderUseCases.instance = this
        Schedulers.io().scheduleDirect { deleteOutdatedAnimations() }
    }

    override fun getAnimatedGift(id: Long): Flowable<FileInfo> =
        repository.getFile(id, storage(ResourceType.ANIMATED_GIFT), RES_TYPE_ANIMATED_GIFT, FileExtension.JSON)

    override fun getAnimatedWebmGift(id: Long, loadHighResolution: Boolean): Flowable<FileInfo> =
        repository.getFile(
            id,
            storage(webmType(loadHighResolution)),
            if (loadHighResolution) RES_TYPE_WEBM_GIFT else RES_TYPE_WEBM_GIFT_PREVIEW,
            FileExtension.WEBM
        )

    override fun getExistingAnimatedWebmGiftFilePath(id: Long, loadHighResolution: Boolean): String? =
        storage(webmType(loadHighResolution)).getExistingFile(id, FileExtension.WEBM)?.path

    override fun getTts(id: Long): Flowable<FileInfo> =
        repository.getFile(id, storage(ResourceType.TEXT_TO_SPEECH), RES_TYPE_TTS, FileExtension.TTS)

    override fun checkStoryImageDownloaded(id: Long): Boolean =
        storage(ResourceType.STORIES).contains(id, FileExtension.PNG)

    override fun getStoriesImage(id: Long): Flowable<FileInfo> =
        repository.getFile(id, storage(ResourceType.STORIES), storiesResType(), FileExtension.PNG)

    /**
     * The video goes to the public Movies folder (and the gallery) only when that is allowed for
     * it, the user keeps saving to the gallery on and the storage permission is granted; else it
     * stays in the cache.
     */
    override fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<FileInfo> {
        val external = !forbidExternalSave &&
                prefUseCases.get(SAVE_PHOTO_MESSAGE_TO_GALLERY, true) &&
                hasExternalStoragePermission
        val videoStorage = if (external) externalVideoStorage() else storage(ResourceType.VIDEO)
        val alreadyStored = videoStorage.contains(id, FileExtension.VIDEO)
        return repository.getFile(id, videoStorage, videoResType(), FileExtension.VIDEO)
            .doOnNext { info ->
                if (external && !alreadyStored && info.downloadedPercent == 100) {
                    MediaScannerConnection.scanFile(context, arrayOf(info.filePath), null, null)
                }
            }
    }

    override fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): Flowable<FileInfo> =
        repository.getFile(id, PersistentStorage(folder(childDirName).path), resType, fileExtension)

    override fun cleanTmpStories(imageIds: List<Long>) {
        val stories = storage(ResourceType.STORIES)
        imageIds.forEach { id -> stories.getExistingFile(id, FileExtension.PNG)?.delete() }
    }

    override fun cleanTmpFolder(type: ResourceType) {
        repository.cleanFolder(folder(type.dirName))
    }

    private fun folder(dirName: String): File = File(context.cacheDir, dirName).apply { mkdirs() }

    private fun storage(type: ResourceType): PersistentStorage = PersistentStorage(folder(type.dirName).path)

    private fun externalVideoStorage(): PersistentStorage {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), context.getString(R.string.app_name))
        dir.mkdirs()
        return PersistentStorage(dir.path)
    }

    private fun webmType(loadHighResolution: Boolean): ResourceType =
        if (loadHighResolution) ResourceType.ANIMATED_WEBM_GIFT else ResourceType.ANIMATED_WEBM_GIFT_PREVIEW

    /**
     * The same server sizes as the stories' image type picks for a density.
     */
    private fun storiesResType(): String = when (deviceInfoUseCases.screenDensity) {
        ScreenDensity.LDPI -> "story1"
        ScreenDensity.MDPI -> "story2"
        ScreenDensity.HDPI -> "story3"
        ScreenDensity.XHDPI -> "story4"
        ScreenDensity.XXHDPI -> "story5"
        ScreenDensity.TVDPI -> "story3"
    }

    /**
     * The same server sizes as the messages' video loading picks for a density.
     */
    private fun videoResType(): String = when (deviceInfoUseCases.screenDensity) {
        ScreenDensity.LDPI, ScreenDensity.MDPI -> "messageVideo1"
        ScreenDensity.HDPI, ScreenDensity.TVDPI -> "messageVideo2"
        ScreenDensity.XHDPI, ScreenDensity.XXHDPI -> "messageVideo4"
    }

    private fun deleteOutdatedAnimations() {
        try {
            val ttlDays = configUseCases.getSafeJson(Config.RESOURCE_LOADER, ResourceLoaderConfig::class.java).lottieTtlDays
            val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ttlDays)
            folder(ResourceType.ANIMATED_GIFT.dirName).listFiles()
                ?.filter { it.isFile && it.lastModified() < oldest }
                ?.forEach { it.delete() }
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
    }

    private companion object {
        const val SAVE_PHOTO_MESSAGE_TO_GALLERY = "savePhotoMessageToGallery"
        const val RES_TYPE_ANIMATED_GIFT = "giftAnimation"
        const val RES_TYPE_WEBM_GIFT = "giftAnimationWebm"
        const val RES_TYPE_WEBM_GIFT_PREVIEW = "giftAnimationWebmPreview"
        const val RES_TYPE_TTS = "tts"
    }
}
