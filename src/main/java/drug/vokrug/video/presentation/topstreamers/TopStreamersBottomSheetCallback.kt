/*
 * Reacts to the top-streamers sheet's state changes: a fully expanded sheet collapses the
 * fragment's app bar with animation, and a hidden sheet dismisses the dialog.
 */
package drug.vokrug.video.presentation.topstreamers

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class TopStreamersBottomSheetCallback(private val fragment: TopStreamersBsFragment) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Collapsing the app bar also fires the fragment's collapse listener, which
                // shrinks the fab.
                BottomSheetBehavior.STATE_EXPANDED -> fragment.binding.appBarLayout.setExpanded(false, true)
                BottomSheetBehavior.STATE_HIDDEN -> fragment.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
