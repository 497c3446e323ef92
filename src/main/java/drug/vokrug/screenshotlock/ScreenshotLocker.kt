/*
 * Blocks screenshots by setting or clearing the window's FLAG_SECURE as a screen's lifecycle
 * changes. Both public methods feed one subscription to lifecycle states, and each emitted state
 * is mapped to lock or unlock. It asks IScreenshotLockUseCases again on every started-or-later
 * state, so a config change takes effect on the next start. The subscription is disposed on
 * destroy.
 */
package drug.vokrug.screenshotlock

import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import drug.vokrug.annotations.UserScope
import drug.vokrug.stateAsFlowable
import drug.vokrug.subscribeWithLogError

import io.sellmair.disposer.disposeBy

import io.sellmair.disposer.disposers

@UserScope
class ScreenshotLocker(
    private val screenshotLockUseCases: IScreenshotLockUseCases,
) : IScreenshotLocker {

    override fun trackActivityLock(placement: ScreenshotLockPlacement, activity: AppCompatActivity) {
        lockScreen(
            placement = placement,
            lifecycle = activity.lifecycle,
            window = activity.window,
        )
    }

    override fun trackFragmentLock(placement: ScreenshotLockPlacement, fragment: Fragment) {
        // A fragment locks its host activity's window and must be attached here, since
        // requireActivity throws otherwise.
        lockScreen(
            placement = placement,
            lifecycle = fragment.lifecycle,
            window = fragment.requireActivity().window,
        )
    }

    // Follows the lifecycle state and toggles the secure window flag accordingly
    private fun lockScreen(placement: ScreenshotLockPlacement, lifecycle: Lifecycle, window: Window) {
        lifecycle.stateAsFlowable()
            .subscribeWithLogError {
                handleLifecycleState(placement, window, it)
            }
            .disposeBy(lifecycle.disposers.onDestroy)
    }

    private fun handleLifecycleState(
        placement: ScreenshotLockPlacement,
        window: Window,
        state: Lifecycle.State
    ) {
        // STARTED and RESUMED re-check the config. CREATED, which is reached again after onStop,
        // always unlocks. INITIALIZED and DESTROYED match no branch and leave the flag unchanged.
        when {
            state.isAtLeast(Lifecycle.State.STARTED) -> {
                if (screenshotLockUseCases.isLocked(placement)) setLock(window) else clearLock(window)
            }
            state.isAtLeast(Lifecycle.State.CREATED) -> {
                clearLock(window)
            }
        }
    }

    private fun setLock(window: Window) {
        // The mask equals the flag, so only FLAG_SECURE is changed and other window flags are
        // kept.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun clearLock(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

}
