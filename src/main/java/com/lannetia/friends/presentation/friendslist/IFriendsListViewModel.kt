package com.lannetia.friends.presentation.friendslist

import yl.h

/**
 * Exposes friends-list state; consumers observe friendsListViewStateFlow.
 */
interface IFriendsListViewModel {
    val friendsListViewStateFlow: h<FriendsListViewState>
}
