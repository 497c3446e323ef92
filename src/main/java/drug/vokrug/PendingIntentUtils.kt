package drug.vokrug

import android.app.PendingIntent
import android.os.Build

/**
 * Flags for PendingIntent: the given flag plus the mutability flag that Android 12 requires
 * (FLAG_IMMUTABLE from Android 6 on, FLAG_MUTABLE on Android 12 and later when asked for).
 */
object PendingIntentUtils {

    @JvmOverloads
    fun getPendingIntentFlag(flag: Int = PendingIntent.FLAG_UPDATE_CURRENT, mutable: Boolean = false): Int {
        return when {
            // FLAG_MUTABLE exists only from Android 12 (S).
            mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> flag or PendingIntent.FLAG_MUTABLE
            // Before Android 12 a PendingIntent is mutable without any flag.
            mutable -> flag
            // FLAG_IMMUTABLE exists from Android 6 (M). Below that, no mutability flag is added.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> flag or PendingIntent.FLAG_IMMUTABLE
            else -> flag
        }
    }
}
