package drug.vokrug.crash.handler

import android.content.Context
import android.os.Debug
import android.os.Environment
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import drug.vokrug.utils.timeformat.ErrorAction
import hs.j
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import sr.a0_2
import sr.b0_2
import sr.d0_2
import sr.h0_2
import sr.i0_2
import sr.y_2
import sr.z_2

open class OutOfMemoryHelper constructor(val ctx: Context,
                                    val cfg: OutOfMemoryConfig,
                                    private val version: String) {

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
        if (cfg.dumpEnabled) {
            if (e is OutOfMemoryError) {
                dumpHPROF()
            }
        }
    }

    private fun uploadDumpAsync(f: File) {
        val builder = a0_2()
        val unit = TimeUnit.MINUTES
        builder.A = tr.a_2.b(2L, unit)
        builder.b(2L, unit)
        val client = b0_2(builder)

        val boundary = UUID.randomUUID().toString()
        val boundaryBS = ErrorAction.encodeUtf8(boundary)
        val contentTypeBS = j.e
        val multipartTypeBS = z_2.e
        if (multipartTypeBS.b != "multipart") {
            throw IllegalArgumentException("multipart != $multipartTypeBS")
        }

        val bodyParts = mutableListOf<y_2>()

        bodyParts.add(nq.a_2.h("dump", f.name, i0_2.create(l2.a_2.v("application/octet-stream"), f)))
        bodyParts.add(nq.a_2.h("version", null, h0_2.a(version, null)))

        if (bodyParts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }

        val body = z_2(boundaryBS, multipartTypeBS, tr.a_2.w(bodyParts))

        val request = d0_2()
        request.i(cfg.dumpUrl)
        request.f("POST", body)
        FirebasePerfOkHttpClient.enqueue(client.b(request.b()), UploadCallback(f))
    }

    companion object {

        @JvmStatic
        fun getHprofFileName(): String {
            return Environment.getExternalStorageDirectory().absolutePath + "/dump.hprof"
        }

        @JvmStatic
        fun dumpHPROF() {
            try {
                Debug.dumpHprofData(getHprofFileName())
            } catch (e: Throwable) {
                return
            }

        }
    }
}
