/*
 * ViewPager2 adapter that builds the friends screen's three pages: friends, requests and
 * favorites. Their order matches the tab titles returned by getTabTitle.
 */
package com.lannetia.friends.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lannetia.friends.presentation.favorites.FavoritesListFragment
import com.lannetia.friends.presentation.friendslist.FriendsListFragment
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment

class FriendsListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Any position outside 0..2 also produces a favorites page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FriendsListFragment()
            1 -> FriendRequestsListFragment()
            2 -> FavoritesListFragment()
            else -> FavoritesListFragment()
        }
    }

    /**
     * The fixed count of 3 keeps the pager's positions within 0..2.
     */
    override fun getItemCount(): Int = 3

}
