/*
 * Extends or shrinks the sheet's fab as the app bar fully expands or fully collapses, and ignores
 * the in-between IDLE state.
 */
package drug.vokrug.video.presentation.topstreamers

import com.google.android.material.appbar.AppBarLayout
import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable

import drug.vokrug.uikit.appbarlayout.AppBarStateChangeListener

internal class TopStreamersCollapseToolbarListener(private val fragment: TopStreamersBsFragment) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        // Skips the update when the fragment's view is gone, because binding cannot be accessed
        // then.
        if (!fragment.lifecycle.isViewBindingAvailable(fragment.getViewLifecycleOwnerOrNull())) {
            return
        }

        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> fragment.binding.fab.extend()
            AppBarStateChangeListener.State.COLLAPSED -> fragment.binding.fab.shrink()
            AppBarStateChangeListener.State.IDLE -> {
            }
        }
    }
}
