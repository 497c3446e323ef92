/*
 * Reads device state from Android: the music stream volume, the battery fraction and plug state
 * from the sticky battery-changed broadcast, and the app's signing signatures joined into one
 * string. Each reading is taken fresh on every call, with null where a system service or the
 * broadcast is unavailable.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource

@ApplicationScope
class DeviceInfoDataSourceImpl(
    private val context: Context
) : IDeviceInfoDataSource {

    companion object {
        const val UNKNOWN_CONNECTION_TYPE = -1
    }

    override fun getVolume(): Int? {
        val mgr = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        return mgr?.let {
            mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
        }
    }

    override fun getBatteryLevel(): Float? {
        // A null receiver only returns the last sticky battery intent without registering
        // anything. From API 33 the overload that takes an export flag is used.
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }

        return batteryStatus?.let {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, UNKNOWN_CONNECTION_TYPE)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, UNKNOWN_CONNECTION_TYPE)
            // Example: level 45 and scale 100 give 0.45f.
            level / scale.toFloat()
        }
    }

    override fun isConnected(): Boolean? {
        val batteryStatus = if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
        val status: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, UNKNOWN_CONNECTION_TYPE)

        // Any of the three plug types gives true. Unplugged (0) or the missing-extra default of -1
        // gives false, and no battery intent gives null.
        return when (status) {
            BatteryManager.BATTERY_PLUGGED_AC,
            BatteryManager.BATTERY_PLUGGED_USB,
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> true
            else -> status?.let { false }
        }
    }

    override fun getSignature(): String {
        @Suppress("DEPRECATION")
        val flag = PackageManager.GET_SIGNATURES
        val signatures = context.packageManager.getPackageInfo(context.packageName, flag).signatures
        // Each signature becomes its hex char string, joined with the default ", " separator.
        return signatures.joinToString(transform = { signature -> signature.toCharsString() })
    }
}
