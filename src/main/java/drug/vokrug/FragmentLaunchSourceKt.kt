package drug.vokrug

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.safeCast

var Fragment.launchSource: FragmentLaunchSource
    get() {
        // Missing arguments or a value of another type read as OTHER.
        return arguments?.get(FragmentLaunchSource::class.simpleName)
                ?.let { FragmentLaunchSource::class.safeCast(it) }
                ?: FragmentLaunchSource.OTHER
    }
    set(value) {
        // Existing arguments are kept; only this key is overwritten.
        val args: Bundle = arguments ?: Bundle()
        args.putSerializable(FragmentLaunchSource::class.simpleName, value)
        arguments = args
    }
