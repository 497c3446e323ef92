/*
 * Attaches screenshot blocking to an activity or fragment, keyed by the screen's placement.
 */
package drug.vokrug.screenshotlock

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface IScreenshotLocker {
    fun trackActivityLock(placement: ScreenshotLockPlacement, activity: AppCompatActivity)
    fun trackFragmentLock(placement: ScreenshotLockPlacement, fragment: Fragment)
}
