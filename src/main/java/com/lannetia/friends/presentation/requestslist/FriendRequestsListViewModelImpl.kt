/*
 * Turns the stream of incoming friendship request sender ids into view states for the requests
 * screen. Each id set becomes a list of request items built from per-user lookups, and the stub
 * flag comes from whether that list is empty.
 */
package com.lannetia.friends.presentation.requestslist

import androidx.lifecycle.ViewModel

import com.lannetia.friends.presentation.RequestItem

import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases


import io.reactivex.Flowable

class FriendRequestsListViewModelImpl(
    private val friendsUseCases: IFriendsUseCases,
    private val userUseCases: IUserUseCases
) : ViewModel(), IFriendRequestsListViewModel {

    /**
     * A new state is emitted for every id set the use-case flow emits, and errors or completion
     * from that flow pass through unchanged.
     */
    override fun getRequestsListViewStateFlow(): Flowable<FriendsRequestsListViewState> =
        friendsUseCases.getIncomingFriendshipRequestsFlow().map(this::buildRequestsListViewState)

    private fun buildRequestsListViewState(
        requestingUserIds: Set<Long>
    ): FriendsRequestsListViewState {
        // Items follow the set's iteration order, and the user and city are looked up
        // synchronously for each id.
        val requestsList: List<RequestItem> = requestingUserIds.map {
            RequestItem(
                userUseCases.getSharedUser(it),
                userUseCases.getUserCity(it),
            )
        }.toList()

        // For example, an empty set gives isStubVisible true with an empty list, while three ids
        // give false with three items.
        return FriendsRequestsListViewState(
            isStubVisible = requestsList.isEmpty(),
            requestsList = requestsList,
        )
    }
}
