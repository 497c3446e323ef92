package com.lannetia.friends.presentation.requestslist

import yl.h

/**
 * Each emitted state is rebuilt from the current set of incoming friendship requests.
 */
interface IFriendRequestsListViewModel {
    fun getRequestsListViewStateFlow(): h<FriendsRequestsListViewState>
}
