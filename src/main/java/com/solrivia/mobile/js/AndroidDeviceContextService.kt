/*
 * Builds the device-context snapshot for the JavaScript side: each read of deviceContext runs
 * readExt, which queries storage, the sticky battery broadcast, audio, power, memory,
 * configuration and global settings. Values whose service is missing come back null, except
 * memory, which keeps the totals of a fresh MemoryInfo.
 */
package com.solrivia.mobile.js

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import com.solrivia.mobile.js.modules.DeviceContext
import com.solrivia.mobile.js.modules.DeviceContextExt
import com.solrivia.mobile.js.modules.DeviceContextServiceBase
import java.util.Locale

/**
 * The device's current state for the JavaScript side, read fresh on every request.
 */
class AndroidDeviceContextService(
    private val context: Context,
) : DeviceContextServiceBase() {
    override val deviceContext: DeviceContext
        get() = DeviceContext(ext = readExt())

    private fun readExt(): DeviceContextExt {
        val stat = StatFs(context.filesDir.absolutePath)
        // A null receiver returns the sticky battery intent without subscribing, so nothing needs
        // unregistering; if there is no such intent, the defaults below mean an unknown level and
        // not plugged in.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        // Masking uiMode keeps only the night bits, so other mode flags cannot affect darkMode.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Example: level 45 over scale 100 gives batteryLevel 0.45, and a missing level or scale
        // gives null. ringMute is true for both silent and vibrate. lastBootUpMs is now minus the
        // time since boot, which is the boot moment in epoch milliseconds.
        return DeviceContextExt(
            inputLanguage = listOf(Locale.getDefault().toLanguageTag()),
            diskSpaceMb = stat.availableBytes / BYTES_IN_MB,
            totalDiskMb = stat.totalBytes / BYTES_IN_MB,
            ringMute = audio?.let { it.ringerMode != AudioManager.RINGER_MODE_NORMAL },
            charging = plugged != 0,
            batteryLevel = if (level >= 0 && scale > 0) level.toDouble() / scale else null,
            batterySaver = power?.isPowerSaveMode,
            darkMode = nightMode == Configuration.UI_MODE_NIGHT_YES,
            airplane = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0,
            deviceName = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME),
            timeSec = System.currentTimeMillis() / 1000,
            lastBootUpMs = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
            totalMemBytes = memory.totalMem,
        )
    }

    private companion object {
        /**
         * This is a Double, so sizes come out as fractional megabytes: 1,572,864 bytes give 1.5.
         */
        const val BYTES_IN_MB = 1024.0 * 1024.0
    }
}
