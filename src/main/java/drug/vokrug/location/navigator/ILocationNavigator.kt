/*
 * Declares a location navigator that reports whether detection is running, holds a settable detect
 * state, and detects location from an activity after requesting permissions.
 */
package drug.vokrug.location.navigator

import androidx.fragment.app.FragmentActivity
import com.lannetia.services.location.domain.LocationState

import drug.vokrug.location.domain.DetectLocationState

import io.reactivex.Maybe

interface ILocationNavigator {
    fun isDetecting(): Boolean
    var currentDetectState: DetectLocationState

    fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): Maybe<LocationState>
}
