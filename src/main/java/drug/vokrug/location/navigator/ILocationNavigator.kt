package drug.vokrug.location.navigator

import androidx.fragment.app.FragmentActivity

import drug.vokrug.location.domain.DetectLocationState

import yl.m_2

/**
 * Tracks detection progress; callers can also overwrite currentDetectState directly.
 */
interface ILocationNavigator {
    val isDetecting: Boolean
    var currentDetectState: DetectLocationState

    fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): m_2
}
