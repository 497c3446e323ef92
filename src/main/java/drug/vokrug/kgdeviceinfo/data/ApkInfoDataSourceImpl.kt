/*
 * Computes an MD5 hash of the installed APK file at packageCodePath and emits it as a Maybe.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import drug.vokrug.MD5Utils
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.kgdeviceinfo.domain.IApkInfoDataSource
import io.reactivex.Maybe
import java.io.File

@ApplicationScope
class ApkInfoDataSourceImpl(
    private val context: Context
) : IApkInfoDataSource {

    override fun getApkFileMD5Hash(): Maybe<String> {
        // Reading starts only on subscription. A null hash becomes an empty string, and I/O
        // failures arrive as errors.
        return Maybe.just(context)
            .map { File(it.packageCodePath) }
            .map file@{ file ->
                file.inputStream().use { fis ->
                    return@file MD5Utils.hash(fis) ?: ""
                }
            }
    }
}
