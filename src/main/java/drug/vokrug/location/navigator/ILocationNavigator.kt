package drug.vokrug.location.navigator

import androidx.fragment.app.FragmentActivity

import drug.vokrug.location.domain.DetectLocationState

import io.reactivex.Maybe

/**
 * Tracks detection progress; callers can also overwrite currentDetectState directly.
 */
interface ILocationNavigator {
    val isDetecting: Boolean
    var currentDetectState: DetectLocationState

    fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): Maybe
}
