/*
 * Maps each entry of the notification type list to a pager page and a tab header. getItem and
 * getTabView both index the same list, so one position always yields a fragment and a label for
 * the same type. getCount is the list size, which bounds the positions the pager asks for.
 */
package drug.vokrug.notificationlist.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import drug.vokrug.notificationlist.R
import drug.vokrug.notificationlist.data.entity.NotificationListType
import drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment
import drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment
import drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment
import drug.vokrug.uikit.pager.ExtendedFragmentPagerAdapter

class NotificationListPageAdapter(
        fragmentManager: FragmentManager,
        private val notificationListTypes: List<NotificationListType>
) : ExtendedFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The position must lie in 0 until getCount, or the list lookup throws.
        val pageType = notificationListTypes[position]
        // Any type other than LIKES_AND_COMMENTS or GUESTS gets the common list fragment, and a
        // new fragment is created on each call.
        return when (pageType) {
            NotificationListType.LIKES_AND_COMMENTS -> LikesAndCommentsNotificationListFragment.create()
            NotificationListType.GUESTS -> GuestsNotificationListFragment.create()
            else -> CommonNotificationListFragment.create()
        }
    }

    override fun getCount() = notificationListTypes.size

    fun getTabView(context: Context, position: Int): View {
        // Inflated with a null parent, so no container layout params are applied and the returned
        // view is not attached to anything.
        val view = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_item_primary, null)
        // If the layout has no TextView with id text, the label step is skipped and the bare view
        // is still returned.
        view.findViewById<TextView>(R.id.text)?.let {
            it.text = when(notificationListTypes[position]) {
                NotificationListType.LIKES_AND_COMMENTS -> "!LikesComments"
                NotificationListType.GUESTS -> "!Guests"
                else -> "!Common"
            }
        }
        return view
    }
}
