/*
 * Maps an id and file extension to a file directly under one storage directory, named by the id
 * followed by the extension's value, and reports whether that file exists. getFolder returns the
 * directory itself only when it exists and its path contains the given name.
 */
package drug.vokrug.storage

import drug.vokrug.server.data.loading.FileExtension
import java.io.File

class PersistentStorage(internalPath: String) {
    /**
     * The trailing slash lets paths be built by plain concatenation: id 42 gives the root, then
     * 42, then the extension's value.
     */
    private val internalPath = internalPath + "/"

    private fun getFile(id: Long, fileExtension: FileExtension): File {
        return File(getFilePath(id, fileExtension))
    }

    private fun getFilePath(id: Long, fileExtension: FileExtension): String {
        return internalPath + id + fileExtension.value
    }

    fun contains(id: Long, fileExtension: FileExtension): Boolean {
        return getFile(id, fileExtension).exists() || getFile(id, fileExtension).exists()
    }

    fun getExistingFile(id: Long, fileExtension: FileExtension): File? {
        var file = getFile(id, fileExtension)
        if (file.exists()) {
            return file
        }
        file = getFile(id, fileExtension)
        return if (!file.exists()) {
            null
        } else file
    }

    /**
     * Returns the path whether or not the file exists. No file or directory is created.
     */
    fun getFileForNewItem(id: Long, fileExtension: FileExtension): File {
        return getFile(id, fileExtension)
    }

    /**
     * @return корневую директорию хранилища, если она существует и её путь содержит childDirName,
     *         иначе возвращает null.
     */
    fun getFolder(childDirName: String): File? {
        val storageRoot = File(internalPath)
        if (!storageRoot.exists() || !storageRoot.path.contains(childDirName)) {
            return null
        }
        return storageRoot
    }

}
