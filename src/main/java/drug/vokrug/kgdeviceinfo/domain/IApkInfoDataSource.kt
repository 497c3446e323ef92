/*
 * Supplies the APK file's MD5 hash; the Maybe may complete empty.
 */
package drug.vokrug.kgdeviceinfo.domain

import io.reactivex.Maybe

interface IApkInfoDataSource {

    fun getApkFileMD5Hash(): Maybe<String>
}
