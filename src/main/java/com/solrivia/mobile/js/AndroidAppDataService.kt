/*
 * Answers the JavaScript side's app-data request, read fresh on each call: the package name as
 * bundle, its version name from the package manager, and the SDK key of the last init.
 */
package com.solrivia.mobile.js

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.js.modules.AppData
import com.solrivia.mobile.js.modules.AppDataServiceBase

/**
 * App facts for the JavaScript side: the host app's version and package name and the SDK key
 * from the init params.
 */
class AndroidAppDataService(
    private val context: Context,
    private val initParams: InitParamsHolder,
) : AppDataServiceBase() {
    override fun getAppData(): AppData {
        val packageName = context.packageName
        val version =
            try {
                // API 33 and up take the flags as a PackageInfoFlags object, and older levels take
                // them as a plain int; both ask for no extra flags.
                val info =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(packageName, 0)
                    }
                info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // An unknown package gives a null version instead of failing the call.
                null
            }
        return AppData(
            version = version,
            bundle = packageName,
            key = initParams.params?.key.orEmpty(),
        )
    }
}
