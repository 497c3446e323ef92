/*
 * Immutable state for a list: a stub visibility flag and the items to display.
 */
package com.lannetia.friends.presentation.friendslist

import com.lannetia.friends.presentation.IFriendListItem

data class FriendsListViewState(
        val isStubVisible: Boolean,
        val friendsList: List<IFriendListItem>
)
