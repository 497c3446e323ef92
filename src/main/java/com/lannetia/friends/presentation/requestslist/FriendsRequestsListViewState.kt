/*
 * Immutable snapshot of everything the requests list screen renders.
 */
package com.lannetia.friends.presentation.requestslist

import com.lannetia.friends.presentation.RequestItem

data class FriendsRequestsListViewState(
    val isStubVisible: Boolean,
    val requestsList: List<RequestItem>,
)
