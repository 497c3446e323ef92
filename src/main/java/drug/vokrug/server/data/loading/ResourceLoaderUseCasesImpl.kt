package drug.vokrug.server.data.loading

import android.content.Context
import android.os.Environment
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.StoriesImageType
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.system.IDeviceInfoUseCases
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Loads server resources into files through the repository: each kind (ResourceType) has its own
 * folder under the app's cache, and a file already there is answered at once. The streams give
 * the download progress; FileInfo with 100 carries the path of the finished file. Lottie gift
 * animations older than the configured number of days are removed when this is built.
 */
class ResourceLoaderUseCasesImpl(
    private val repository: IResourceLoaderRepository,
    private val context: Context,
    private val deviceInfoUseCases: IDeviceInfoUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases
) : IResourceLoaderUseCases {

    private val storiesImageType = StoriesImageType.create(context.resources.displayMetrics.densityDpi)

    init {
        IResourceLoaderUseCases.instance = this
        Completable.fromAction(::removeOldAnimations)
            .subscribeOn(Schedulers.io())
            .subscribe({}, CrashCollector::logException)
    }

    private fun storage(type: ResourceType) = storage(type.dirName)

    private fun storage(childDirName: String) =
        PersistentStorage(File(context.cacheDir, childDirName).apply { mkdirs() }.path)

    private fun load(id: Long, type: ResourceType): Flowable<FileInfo> =
        repository.getFile(id, storage(type), type.serverType, type.fileExtension)

    override fun getAnimatedGift(id: Long): Flowable<FileInfo> = load(id, ResourceType.ANIMATED_GIFT)

    override fun getAnimatedWebmGift(id: Long, loadHighResolution: Boolean): Flowable<FileInfo> =
        load(id, webmType(loadHighResolution))

    override fun getExistingAnimatedWebmGiftFilePath(id: Long, loadHighResolution: Boolean): String? {
        val type = webmType(loadHighResolution)
        return storage(type).getExistingFile(id, type.fileExtension)?.path
    }

    private fun webmType(loadHighResolution: Boolean) =
        if (loadHighResolution) ResourceType.ANIMATED_WEBM_GIFT else ResourceType.ANIMATED_WEBM_GIFT_PREVIEW

    override fun getTts(id: Long): Flowable<FileInfo> = load(id, ResourceType.TEXT_TO_SPEECH)

    override fun checkStoryImageDownloaded(id: Long): Boolean =
        storage(ResourceType.STORY_IMAGE).contains(id, ResourceType.STORY_IMAGE.fileExtension)

    /**
     * Story images are asked in the size of this screen's density.
     */
    override fun getStoriesImage(id: Long): Flowable<FileInfo> {
        val type = ResourceType.STORY_IMAGE
        return repository.getFile(id, storage(type), storiesImageType.getRef(id).type, type.fileExtension)
    }

    /**
     * Videos go to the shared Movies folder of the app when the storage permission is granted and
     * the video may be saved outside; else to the cache.
     */
    override fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<FileInfo> {
        val type = ResourceType.VIDEO
        val storage = if (hasExternalStoragePermission && !forbidExternalSave) {
            val appName = context.getString(R.string.app_name)
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), appName)
            PersistentStorage(dir.apply { mkdirs() }.path)
        } else {
            storage(type)
        }
        return repository.getFile(id, storage, type.serverType, type.fileExtension)
    }

    override fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): Flowable<FileInfo> =
        repository.getFile(id, storage(childDirName), resType, fileExtension)

    /**
     * Removes the story images of the given ids.
     */
    override fun cleanTmpStories(imageIds: List<Long>) {
        val type = ResourceType.STORY_IMAGE
        val storage = storage(type)
        imageIds.forEach { storage.getExistingFile(it, type.fileExtension)?.delete() }
    }

    override fun cleanTmpFolder(type: ResourceType) {
        repository.cleanFolder(File(context.cacheDir, type.dirName))
    }

    private fun removeOldAnimations() {
        val ttlDays = configUseCases.getSafeJson(Config.RESOURCE_LOADER, ResourceLoaderConfig::class.java).lottieTtlDays
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ttlDays)
        File(context.cacheDir, ResourceType.ANIMATED_GIFT.dirName)
            .listFiles()
            ?.filter { it.isFile && it.lastModified() < oldest }
            ?.forEach { it.delete() }
    }
}
