/*
 * Maps a video id to an "<id>.mp4" file under one of two roots, internal or external, each given a
 * trailing slash on construction. Lookups check both roots, so a video saved to either counts as
 * stored.
 */
package drug.vokrug.messaging.video

import java.io.File

class PersistentStorage(
    internalPath: String,
    externalPath: String
){
    private val internalPath = internalPath + "/"
    private val externalPath = externalPath + "/"

    fun getFileForNewItem(id: Long, external: Boolean): File {
        return getFile(id, external)
    }

    operator fun contains(id: Long): Boolean {
        return getFile(id, true).exists() || getFile(id, false).exists()
    }

    fun getExistingFile(id: Long): File? {
        val externalFile = getFile(id, true)

        // The external copy wins when both exist; null means neither root has the file.
        return when {
            externalFile.exists() -> externalFile
            getFile(id, false).exists() -> getFile(id, false)
            else -> null
        }
    }

    private fun getFile(id: Long, external: Boolean): File {
        return File(getFilePath(id, external))
    }

    private fun getFilePath(id: Long, external: Boolean): String {
        val rootPath:String = if (external) externalPath else internalPath
        return "$rootPath$id.mp4"
    }
}
