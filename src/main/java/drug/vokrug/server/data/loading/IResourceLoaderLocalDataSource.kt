/*
 * Declares temporary storage for files received in chunks and keyed by file id, from which a file
 * can be moved elsewhere or deleted.
 */
package drug.vokrug.server.data.loading

import java.io.File

interface IResourceLoaderLocalDataSource {

    fun cleanTmpFolder(path: File)

    fun deleteTmpFile(fileId: Long)

    fun moveTempFileTo(fileId: Long, destination: File)

    fun getTempFilePath(fileId: Long): String

    fun storeFileChunkToTempStorage(fileId: Long, bytes: ByteArray)
}
