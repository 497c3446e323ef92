/*
 * Contract the requests list screen uses to observe its view state.
 */
package com.lannetia.friends.presentation.requestslist

import io.reactivex.Flowable

interface IFriendRequestsListViewModel {
    fun getRequestsListViewStateFlow(): Flowable<FriendsRequestsListViewState>
}
