/*
 * Switches the profile screen into posts-scrolling mode, but only when animated: the bottom sheet
 * peek height shrinks to zero over 200 ms while the list moves with it, then the button is shown
 * and the badge hidden.
 */
package drug.vokrug.profile.presentation.my.ui.scrollstate

import android.animation.ValueAnimator
import android.view.View

import drug.vokrug.profile.presentation.my.ui.ProfileView

class PostsScrollingState : IScrollState {

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val ZERO = 0
    }

    override fun applyState(profileView: ProfileView, withAnimation: Boolean) {
        if (withAnimation) {
            // Collapse the bottom sheet peek height to zero, moving the list up along with it
            ValueAnimator.ofInt(profileView.behaviour!!.peekHeight, ZERO)
                .apply {
                    addUpdateListener {
                        profileView.behaviour!!.peekHeight = it.animatedValue as Int
                        // The list offset is the negated peek height, so a peek animated from 120
                        // to 0 moves translationY from -120 to 0.
                        profileView.recyclerView?.translationY = -(it.animatedValue as Int).toFloat()
                    }
                    duration = ANIMATION_DURATION
                    start()
                }

            // These changes apply immediately, without waiting for the animation to end.
            profileView.button?.visibility = View.VISIBLE
            profileView.setBadgeVisibility(View.GONE)
        }
    }

}
