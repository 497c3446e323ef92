/*
 * Declares the app-facing loading operations, one per resource kind. Each getter streams FileInfo
 * progress, the check and existing-path methods answer synchronously, and the clean methods clear
 * temporary files by id list or by ResourceType.
 */
package drug.vokrug.server.data.loading

import io.reactivex.Flowable

interface IResourceLoaderUseCases {
    fun getAnimatedGift(id: Long): Flowable<FileInfo>

    fun getAnimatedWebmGift(id: Long, loadHighResolution: Boolean): Flowable<FileInfo>

    fun getExistingAnimatedWebmGiftFilePath(id: Long, loadHighResolution: Boolean): String?

    fun getTts(id: Long): Flowable<FileInfo>

    fun checkStoryImageDownloaded(id: Long): Boolean

    fun getStoriesImage(id: Long): Flowable<FileInfo>

    fun getVideo(id: Long, hasExternalStoragePermission: Boolean, forbidExternalSave: Boolean): Flowable<FileInfo>

    fun getFile(id: Long, resType: String, childDirName: String, fileExtension: FileExtension): Flowable<FileInfo>

    fun cleanTmpStories(imageIds: List<Long>)

    fun cleanTmpFolder(type: ResourceType)

    companion object {
        // Must be assigned before first use, because reading a lateinit property while it is
        // unassigned throws UninitializedPropertyAccessException.
        lateinit var instance: IResourceLoaderUseCases
    }
}
