package drug.vokrug.storage

import drug.vokrug.IOUtils
import drug.vokrug.crash.CrashCollector
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Chunks for an id accumulate in "<tmpFilesPath>/<id>.part".
 */
class TmpStorage(tmpFilesPath: String) {
    private val tmpFilesPath = tmpFilesPath + "/"

    /**
     * Throws FileNotFoundException if the path is missing. Returns false if a directory can't be
     * listed or a child fails. Because && short-circuits, remaining children are not attempted
     * after the first failure.
     */
    private fun deleteRecursive(path: File): Boolean {
        if (!path.exists()) throw FileNotFoundException(path.absolutePath)
        var ret = true

        if (path.isDirectory) {
            path.listFiles()?.let {
                for (child in it) {
                    ret = ret && deleteRecursive(child)
                }
            } ?: return false
        }
        // A directory is deleted only after its children.
        return ret && path.delete()
    }

    /**
     * A missing path gives false instead of throwing.
     */
    fun cleanTmpFolder(path: File): Boolean {
        return try {
            deleteRecursive(path)
        } catch (e: FileNotFoundException) {
            false
        }
    }

    fun deleteTmpFile(id: Long): Boolean {
        return try {
            deleteRecursive(getTmpFile(id))
        } catch (e: FileNotFoundException) {
            false
        }
    }

    /**
     * Method to move data from temporary file

     * @param id id of required temporary file
     * @param to new absolute location
     * @return true if the data was copied; copy errors are logged, the temporary file is removed in any case
     */
    fun moveTmpTo(id: Long, to: File): Boolean {
        val tmpFile = getTmpFile(id)
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        var copied = false
        try {
            try {
                fis = FileInputStream(tmpFile)
                // Opens in append mode, so existing content of `to` stays and the temporary data
                // goes after it.
                fos = FileOutputStream(to, true)
                IOUtils.copy(fis, fos)
                fos.flush()
                copied = true
            } catch (e: Exception) {
                CrashCollector.logException(e)
            }

        } finally {
            fis?.close()
            fos?.close()
            cleanTmpFolder(tmpFile)
        }
        return copied
    }

    fun getTmpFile(id: Long): File {
        val tmpFolder = File(tmpFilesPath)
        if (!tmpFolder.exists()) {
            // The result of mkdirs is not checked.
            tmpFolder.mkdirs()
        }
        return File(tmpFilesPath, "$id.part")
    }

    /**
     * Each chunk is appended at the end of the file, so chunks must arrive in order. Errors are
     * logged and thrown on, so no later chunk is appended after a missing one.
     */
    fun storeFileChunk(id: Long, data: ByteArray) {
        var fos: FileOutputStream? = null
        val output = getTmpFile(id)
        try {
            fos = FileOutputStream(output, true)
            fos.write(data)
        } catch (e: Exception) {
            IOUtils.closeQuietly(fos)
            CrashCollector.logException(e)
            throw e
        } finally {
            fos?.flush()
            fos?.close()
        }
    }
}
