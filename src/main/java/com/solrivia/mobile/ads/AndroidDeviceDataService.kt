/*
 * Collects device, network and advertising identifiers into one DeviceData value. getDeviceData
 * switches to the IO dispatcher twice, first for the advertising ID and then for the app set ID,
 * and any exception in either lookup leaves that value null. The other fields come from Build,
 * display metrics, the default locale, the WebView user agent and the TelephonyManager, with
 * private helpers for the carrier code and the connection type. A successful advertising ID lookup
 * also writes the ID into the shared InitParamsHolder.
 */
package com.solrivia.mobile.ads

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.solrivia.ktx.nullIfEmpty
import com.solrivia.mobile.InitParamsHolder
import com.solrivia.mobile.SdkPlugin
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidDeviceDataService(
    private val context: Context,
    private val sdkPlugin: SdkPlugin,
) : DeviceDataService {

    /**
     * Returns null if ACCESS_NETWORK_STATE is not granted, if there is no active network, or if
     * that network is not connected; otherwise it returns one of the two companion codes.
     */
    private fun getConnectionType(): Int? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var connType: Int? = null
        val activeNetwork: NetworkInfo? =
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
                connectivityManager.activeNetworkInfo
            else
                null

        if (activeNetwork?.isConnected == true) {
            // Mobile network types count as cellular, any other connected type as Wi-Fi.
            connType = when (activeNetwork.type) {
                ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI,
                ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL -> CONNECTION_TYPE_CELL_UNKNOWN_G
                else -> CONNECTION_TYPE_WIFI
            }
        }

        return connType
    }

    private fun getMccMnc(telephonyManager: TelephonyManager): String? {
        var result: String? = null
        val networkOperator = telephonyManager.networkOperator!!
        if (networkOperator.isNotEmpty() && networkOperator.length > 3) {
            // Puts a dash after the first three characters, so "310260" becomes "310-260"; an
            // operator string of three or fewer characters gives null.
            result = "${networkOperator.substring(0, 3)}-${networkOperator.substring(3)}"
        }
        return result
    }

    override suspend fun getDeviceData(): DeviceData {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var adId: String? = null
        var limitAdTracking: Boolean? = null
        // The Play services lookup blocks, so it runs on the IO dispatcher; on failure the stack
        // trace is printed and both adId and limitAdTracking stay null.
        withContext(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adId = adInfo.id
                limitAdTracking = adInfo.isLimitAdTrackingEnabled
                // Runs only after getAdvertisingIdInfo returns, so the shared holder is not
                // written when the lookup throws.
                InitParamsHolder.ifa = adId
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        var appSetId: String? = null
        withContext(Dispatchers.IO) {
            try {
                // Tasks.await blocks until the app set ID task finishes, which is why this also
                // runs on the IO dispatcher.
                val appSetInfo = Tasks.await(AppSet.getClient(context).appSetIdInfo)
                appSetId = appSetInfo.id
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // If the WebView user agent lookup throws, a minimal agent string built from the OS
        // release is used.
        val userAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE})"
        }
        return DeviceData(
            screenDensity = context.resources.displayMetrics.density,
            screenW = context.resources.displayMetrics.widthPixels,
            screenH = context.resources.displayMetrics.heightPixels,
            deviceMake = Build.MANUFACTURER,
            deviceModel = Build.MODEL,
            deviceOs = Build.HARDWARE,
            deviceOsType = "android",
            deviceOsVer = Build.VERSION.RELEASE,
            deviceLanguage = Locale.getDefault().language,
            deviceAgent = userAgent,
            carrier = getMccMnc(manager)?.nullIfEmpty(),
            connectionCarrier = manager.networkOperatorName,
            connectionType = getConnectionType(),
            adId = adId,
            adLimitTracking = limitAdTracking,
            ssaiId = appSetId,
            mSrc = sdkPlugin.mediationSource,
        )
    }

    /**
     * Gives width and height in dp from the current configuration, whereas DeviceData's screenW
     * and screenH are in physical pixels.
     */
    override val screenVirtualWidthAndHeight: Pair<Int, Int> get() {
        val config = context.resources.configuration
        return Pair(config.screenWidthDp, config.screenHeightDp)
    }

    companion object {
        /**
         * These are the only two values getConnectionType can return.
         */
        const val CONNECTION_TYPE_CELL_UNKNOWN_G = 3
        const val CONNECTION_TYPE_WIFI = 2
    }
}
