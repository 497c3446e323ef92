package drug.vokrug

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.StatFs
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The activity this context is or wraps, or null when there is none.
 */
fun Context.getActivity(): FragmentActivity? {
    var context: Context? = this
    // Unwraps ContextWrapper layers until an activity turns up; a context that is not a wrapper
    // ends the walk with null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The lifecycle owner this context is or wraps (an activity), or null when there is none.
 */
fun Context.getLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is LifecycleOwner) return context
        context = context.baseContext
    }
    return null
}

/**
 * The kind of the active network: WIFI, CELLULAR, OTHER, or NONE when there is no connection.
 */
fun Context.getConnectionType(): NetworkType {
    // A missing service, no active network or no capabilities all count as NONE.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return NetworkType.NONE
    val network = manager.activeNetwork ?: return NetworkType.NONE
    val capabilities = manager.getNetworkCapabilities(network) ?: return NetworkType.NONE
    return when {
        // Wi-Fi is checked first, so a network reporting both transports counts as WIFI.
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
        else -> NetworkType.OTHER
    }
}

/**
 * The extension above also becomes getConnectionType(Context) for Java callers, so this one needs
 * a different name.
 */
@JvmName("getConnectionTypeOf")
fun getConnectionType(context: Context): NetworkType = context.getConnectionType()

/**
 * true when the app's internal storage has at least the given number of bytes free.
 */
fun hasFreeMemorySpace(context: Context?, neededBytes: Long): Boolean {
    // A null context falls back to the system data directory.
    val dir = context?.filesDir ?: Environment.getDataDirectory()
    val stat = StatFs(dir.path)
    return stat.availableBytes >= neededBytes
}

/**
 * 1 MiB is 1,048,576 bytes, so 5,242,880 bytes give 5.0.
 */
fun bytesToMegabytes(bytes: Long): Double = bytes / (1024.0 * 1024.0)
