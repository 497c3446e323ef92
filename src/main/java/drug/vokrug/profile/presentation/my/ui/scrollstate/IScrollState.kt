/*
 * Contract for applying a scroll state to a ProfileView, optionally animated.
 */
package drug.vokrug.profile.presentation.my.ui.scrollstate

import drug.vokrug.profile.presentation.my.ui.ProfileView

interface IScrollState {

    fun applyState(profileView: ProfileView, withAnimation: Boolean = true)
}
