/*
 * Exposes the APK file's MD5 hash as a Maybe, possibly empty.
 */
package drug.vokrug.kgdeviceinfo.domain

import io.reactivex.Maybe

interface IApkInfoRepository {

    fun getFileMD5Hash(): Maybe<String>
}
