/*
 * Writes a heap dump to a fixed file when an OutOfMemoryError is reported, and on a later
 * checkOOMDump call either deletes that file or posts it with the version string to cfg.dumpUrl.
 * The constructor stores the app's files directory in a static field, so the static dump methods
 * use the same path as the instance methods.
 */
package drug.vokrug.crash.handler

import android.content.Context
import android.os.Debug
import android.os.Environment
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import okhttp3.MultipartBody
import okio.ByteString.Companion.encodeUtf8

open class OutOfMemoryHelper constructor(val ctx: Context,
                                    val cfg: OutOfMemoryConfig,
                                    private val version: String) {

    init {
        dumpDir = ctx.filesDir
    }

    /**
     * Any exception is swallowed, so a missing or unreadable dump file cannot break the caller.
     */
    open fun checkOOMDump() {
        try {
            val f = File(getHprofFileName())
            if (f.exists()) {
                if (cfg.dumpForceDelete) {
                    f.delete()
                } else {
                    uploadDumpAsync(f)
                }
            }
        } catch (e: Exception) {
        }

    }

    open fun processOutOfMemoryError(e: Throwable) {
        // Does nothing when dumps are disabled or when the throwable is anything other than an
        // OutOfMemoryError.
        if (cfg.dumpEnabled) {
            if (e is OutOfMemoryError) {
                dumpHPROF()
            }
        }
    }

    private fun uploadDumpAsync(f: File) {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MINUTES
        // Two-minute write and read timeouts leave room for sending a large heap dump.
        builder.writeTimeout(2L, unit)
        builder.readTimeout(2L, unit)
        val client = builder.build()

        // A random UUID boundary makes it unlikely that the delimiter appears inside the dump's
        // bytes.
        val boundary = UUID.randomUUID().toString()
        val boundaryBS = boundary.encodeUtf8()
        val multipartTypeBS = MultipartBody.FORM
        if (multipartTypeBS.type != "multipart") {
            throw IllegalArgumentException("multipart != $multipartTypeBS")
        }

        val bodyParts = mutableListOf<MultipartBody.Part>()

        bodyParts.add(MultipartBody.Part.createFormData("dump", f.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), f)))
        bodyParts.add(MultipartBody.Part.createFormData("version", null, version.toRequestBody(null)))

        if (bodyParts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }

        val bodyBuilder = MultipartBody.Builder(boundaryBS.utf8()).setType(multipartTypeBS)
        bodyParts.forEach { bodyBuilder.addPart(it) }
        val body = bodyBuilder.build()

        val request = Request.Builder()
        request.url(cfg.dumpUrl)
        request.method("POST", body)
        // The call is enqueued and returns at once, and UploadCallback receives the file.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request.build()), UploadCallback(f))
    }

    companion object {

        @Volatile
        private var dumpDir: File? = null

        @JvmStatic
        fun getHprofFileName(): String {
            // Falls back to the java.io.tmpdir directory if no instance has set dumpDir yet.
            val dir = dumpDir ?: File(System.getProperty("java.io.tmpdir") ?: "")
            return File(dir, "dump.hprof").absolutePath
        }

        @JvmStatic
        fun dumpHPROF() {
            // Throwable is caught because the dump itself can fail when memory is short, and then
            // no dump file is written.
            try {
                Debug.dumpHprofData(getHprofFileName())
            } catch (e: Throwable) {
                return
            }

        }
    }
}
