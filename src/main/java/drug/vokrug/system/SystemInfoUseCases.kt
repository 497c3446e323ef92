/*
 * Answers two device questions: whether any listed package is installed, looked up through the
 * context's PackageManager, and which language L10n uses by default.
 */
package drug.vokrug.system

import android.content.pm.PackageManager
import drug.vokrug.L10n
import drug.vokrug.dagger.Components

class SystemInfoUseCases : ISystemInfoUseCases {

    override fun isHasInstalledApplications(packages: List<String>): Boolean {
        // With no context there is no PackageManager, so the answer is false; an empty list also
        // gives false.
        val packageManager = Components.getContextNullable()?.packageManager ?: return false
        return packages.any { packageName ->
            try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    override fun getCurrentLocale(): String = L10n.getDefaultLanguage()
}
