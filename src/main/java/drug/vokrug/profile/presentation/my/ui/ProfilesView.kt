/*
 * Pager whose adapter is set in initView and cast to ProfilesViewAdapter in showProfiles and on
 * detach, so initView must run before either.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.Context
import androidx.viewpager.widget.ViewPager
import dgvg.profiletest.entity.Profile

class ProfilesView(context: Context) : ViewPager(context) {

    fun initView() {
        adapter = ProfilesViewAdapter()
    }

    fun showProfiles(profiles: Array<Profile>?) {
        // Keeps every profile page alive; a null array gives 0, which ViewPager raises to its
        // minimum of 1.
        offscreenPageLimit = profiles?.size ?: 0
        (adapter as ProfilesViewAdapter).setProfiles(profiles)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (adapter as ProfilesViewAdapter).release()
        adapter = null
    }
}
