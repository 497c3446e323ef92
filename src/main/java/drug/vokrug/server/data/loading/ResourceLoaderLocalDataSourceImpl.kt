/*
 * Implements temporary download storage by passing every call to a single TmpStorage rooted in a
 * tmp folder under the app cache directory.
 */
package drug.vokrug.server.data.loading

import android.content.Context
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.storage.TmpStorage
import java.io.File

/**
 * Within a NetworkScope component there is one instance, so all callers share the same TmpStorage
 * and its files.
 */
@NetworkScope
class ResourceLoaderLocalDataSourceImpl (private val context: Context) : IResourceLoaderLocalDataSource {

    /**
     * mkdirs runs inside apply, so the folder exists before TmpStorage gets its path; if the
     * folder already exists, mkdirs returns false and nothing fails.
     */
    private val tmpStorage = TmpStorage(File(context.cacheDir, "tmp").apply { mkdirs() }.path)

    override fun cleanTmpFolder(path: File) {
        tmpStorage.cleanTmpFolder(path)
    }

    override fun deleteTmpFile(fileId: Long) {
        tmpStorage.deleteTmpFile(fileId)
    }

    override fun moveTempFileTo(fileId: Long, destination: File) {
        tmpStorage.moveTmpTo(fileId, destination)
    }

    override fun getTempFilePath(fileId: Long): String = tmpStorage.getTmpFile(fileId).path

    override fun storeFileChunkToTempStorage(fileId: Long, bytes: ByteArray) {
        tmpStorage.storeFileChunk(fileId, bytes)
    }
}
