package drug.vokrug.messaging.video

import drug.vokrug.IOUtils
import drug.vokrug.crash.CrashCollector

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class TmpStorage(tmpFilesPath: String) {

    private val tmpFilesPath = tmpFilesPath + "/"

    fun getTmpFile(id: Long): File {
        val tmpPath = tmpFilesPath + id + ".videoPart"
        return File(tmpPath)
    }

    /**
     * Appends to the part file, so chunks must arrive in order and a stale part must be cleaned
     * first. Failures are logged and thrown on, so no later chunk is appended after a missing one.
     */
    fun storeFileChunk(id: Long, data: ByteArray) {
        val file = getTmpFile(id)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file, true)
            fos.write(data)
            fos.flush()
        } catch (t: Exception) {
            CrashCollector.logException(t)
            throw t
        } finally {
            IOUtils.closeQuietly(fos)
        }

    }

    /**
     * Appends to the destination, so an existing target gets extra bytes. Returns true even when
     * the copy failed, since errors are only logged.
     */
    fun moveTmpTo(id: Long, to: File): Boolean {
        val tmpFile = getTmpFile(id)
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(tmpFile)
            fos = FileOutputStream(to, true)
            IOUtils.copy(fis, fos)
            fos.flush()
        } catch (t: Exception) {
            CrashCollector.logException(t)
        } finally {
            IOUtils.closeQuietly(fos)
            IOUtils.closeQuietly(fis)
        }

        return true
    }

    /**
     * The result of delete is ignored; a missing file is fine.
     */
    fun clean(id: Long) {
        getTmpFile(id).delete()
    }
}
