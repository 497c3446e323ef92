/*
 * Builds one ObbDownloader lazily from the app's package name and version code, passing along the
 * URL builder and the error logger.
 */
package drug.vokrug.games

import android.content.Context
import android.content.pm.PackageManager

class IObbDownloaderFactory(
    private val context: Context,
    private val urlCreator: (String, Int) -> String,
    private val throwableLogger: (Throwable) -> Unit
) {
    /**
     * Built on first access and then cached; it stays null if the package lookup throws
     * NameNotFoundException.
     */
    val downloader: ObbDownloader? by lazy {
        var downloader: ObbDownloader? = null
        try {
            val packageName = context.getPackageName()
            // Gets the application context rather than the context given to this class.
            downloader = ObbDownloader(
                context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionCode,
                packageName,
                12,
                false,
                urlCreator,
                throwableLogger,
                context.getApplicationContext()
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        downloader
    }
}
