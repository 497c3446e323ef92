/*
 * Stores and reads a fragment's launch source in its arguments Bundle, keyed by the enum's simple
 * class name. Reading gives OTHER when the entry is absent or is not a FragmentLaunchSource.
 */
package drug.vokrug

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.safeCast

fun Fragment.getLaunchSource(): FragmentLaunchSource {
        return arguments?.get(FragmentLaunchSource::class.simpleName)
                ?.let { FragmentLaunchSource::class.safeCast(it) }
                ?: FragmentLaunchSource.OTHER
}

fun Fragment.setLaunchSource(value: FragmentLaunchSource) {
        val args: Bundle = arguments ?: Bundle()
        args.putSerializable(FragmentLaunchSource::class.simpleName, value)
        arguments = args
}
