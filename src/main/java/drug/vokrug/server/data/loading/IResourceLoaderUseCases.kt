package drug.vokrug.server.data.loading

import java.io.File
import yl.h

interface IResourceLoaderUseCases {
    fun getAnimatedGift(id: Long): h<FileInfo>

    fun getAnimatedWebmGift(id: Long, isPreview: Boolean): h<File>

    fun getExistingAnimatedWebmGiftFilePath(id: Long, isPreview: Boolean): String?

    fun getTts(id: Long): h<String>

    /**
     * Answers synchronously, unlike the other lookups here.
     */
    fun checkStoryImageDownloaded(id: Long): Boolean

    fun getStoriesImage(id: Long): h<File>

    fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): h<String>

    fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): h<FileInfo>

    fun cleanTmpStories(imageIds: List<Long>)

    fun cleanTmpFolder(type: ResourceType)

    companion object {
        // Must be assigned before first use; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: IResourceLoaderUseCases
    }
}
